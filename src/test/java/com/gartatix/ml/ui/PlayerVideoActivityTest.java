/*
 * Checks the video player screen: the URL handed to the player, the cover hiding once queued work
 * runs, pause and resume through the play icon, and release of the player on destroy. open()
 * creates the screen from the intent PlayerVideoActivity.start builds and stores the controller so
 * tests can drive the lifecycle.
 */
package com.gartatix.ml.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.gartatix.ml.AppTest;
import com.gartatix.ml.R;
import com.gartatix.ml.ui.activity.PlayerVideoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

public class PlayerVideoActivityTest extends AppTest {
    private ActivityController<PlayerVideoActivity> controller;
    private PlayerVideoActivity activity;

    /**
     * A plain host activity calls start so the player gets exactly the intent start builds; with
     * setup the full lifecycle runs, otherwise only onCreate.
     */
    private void open(boolean setup) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PlayerVideoActivity.start(host, "http://v.ml.test/1.jpg", "http://v.ml.test/1.mp4");
        controller = Robolectric.buildActivity(PlayerVideoActivity.class, shadowOf(host).getNextStartedActivity());
        activity = (setup ? controller.setup() : controller.create()).get();
    }

    private boolean shown(int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void thePlayerGetsTheUrlAndTheCoverShowsUntilItReportsBuffering() {
        open(false);
        // Reads the private fields player, mediaSource and url by name, so renaming any of them
        // breaks this check.
        assertEquals("http://v.ml.test/1.mp4", ReflectionHelpers.getField(ReflectionHelpers.getField(ReflectionHelpers.getField(activity, "player"), "mediaSource"), "url").toString());
        assertTrue(shown(R.id.iv_video_img));
        // Running the posted main-thread work is what hides the cover, so it still shows before
        // this step.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(shown(R.id.iv_video_img));
    }

    @Test
    public void tappingTheVideoPausesThePlayIconResumesAndBackCloses() {
        open(true);
        // A fully set-up player is playing, so the play icon starts hidden; tapping the video
        // pauses and shows it.
        assertFalse(shown(R.id.iv_player));
        click(activity, R.id.fl_player);
        assertTrue(shown(R.id.iv_player));
        click(activity, R.id.iv_player);
        assertFalse(shown(R.id.iv_player));
        click(activity, R.id.iv_back);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void leavingPausesAndDestroyReleasesThePlayer() {
        open(true);
        controller.pause();
        assertTrue(shown(R.id.iv_player));
        controller.stop().destroy();
        assertNull(ReflectionHelpers.getField(activity, "player"));
    }
}
