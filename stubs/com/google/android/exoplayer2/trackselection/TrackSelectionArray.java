// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2, not served): the selected tracks.
package com.google.android.exoplayer2.trackselection;

public class TrackSelectionArray {
}
