// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2, not served): the player's view. A plain
// FrameLayout: no video surface or controller is drawn here.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.Player;

public class PlayerView extends FrameLayout {
    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlayer(Player player) {
    }

    public void setControllerAutoShow(boolean controllerAutoShow) {
    }

    public void setControllerHideOnTouch(boolean controllerHideOnTouch) {
    }

    public void hideController() {
    }

    public void setUseController(boolean useController) {
    }

    public void onResume() {
    }

    public void onPause() {
    }
}
