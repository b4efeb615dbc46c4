// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2, not served): the track selector (no tracks are decoded here).
package com.google.android.exoplayer2.trackselection;

public class DefaultTrackSelector {
    public DefaultTrackSelector(AdaptiveTrackSelection.Factory factory) {
    }
}
