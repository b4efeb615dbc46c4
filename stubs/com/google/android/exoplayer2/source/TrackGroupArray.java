// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2, not served): the media's track groups.
package com.google.android.exoplayer2.source;

public class TrackGroupArray {
}
