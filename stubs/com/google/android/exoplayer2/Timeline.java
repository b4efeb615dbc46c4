// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2, not served): the media's timeline.
package com.google.android.exoplayer2;

public class Timeline {
}
