// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2, not served): a playback error.
package com.google.android.exoplayer2;

public class ExoPlaybackException extends Exception {
}
