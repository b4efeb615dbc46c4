// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2, not served): the adaptive track selection (no tracks are decoded here).
package com.google.android.exoplayer2.trackselection;

public class AdaptiveTrackSelection {
    public static class Factory {
    }
}
