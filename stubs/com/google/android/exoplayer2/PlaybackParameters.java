// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2, not served): playback speed and pitch.
package com.google.android.exoplayer2;

public class PlaybackParameters {
}
