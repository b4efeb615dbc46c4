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
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

public class PlayerVideoActivityTest extends AppTest {
    private ActivityController<PlayerVideoActivity> controller;
    private PlayerVideoActivity activity;

    private void open(boolean setup) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PlayerVideoActivity.start(host, "http://v.ml.test/1.jpg", "http://v.ml.test/1.mp4");
        controller = Robolectric.buildActivity(PlayerVideoActivity.class, shadowOf(host).getNextStartedActivity());
        activity = (setup ? controller.setup() : controller.create()).get();
    }

    private SimpleExoPlayer player() {
        return ReflectionHelpers.getField(activity, "player");
    }

    private void tap(int id) {
        click(activity, id);
    }

    private boolean shown(int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void theCoverShowsUntilThePlayerReportsBuffering() {
        open(false);
        assertTrue(shown(R.id.iv_video_img));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Player.STATE_READY, player().getPlaybackState());
        assertFalse(shown(R.id.iv_video_img));
        assertEquals(Player.REPEAT_MODE_ALL, player().getRepeatMode());
    }

    @Test
    public void tappingTheVideoPausesAndThePlayIconResumes() {
        open(true);
        assertTrue(player().getPlayWhenReady());
        tap(R.id.fl_player);
        assertFalse(player().getPlayWhenReady());
        assertTrue(shown(R.id.iv_player));
        tap(R.id.iv_player);
        assertTrue(player().getPlayWhenReady());
        assertFalse(shown(R.id.iv_player));
    }

    @Test
    public void backCloses() {
        open(true);
        tap(R.id.iv_back);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void leavingPausesAndDestroyReleasesThePlayer() {
        open(true);
        SimpleExoPlayer player = player();
        controller.pause();
        assertFalse(player.getPlayWhenReady());
        assertTrue(shown(R.id.iv_player));
        controller.stop().destroy();
        assertNull(player());
        assertEquals(Player.STATE_IDLE, player.getPlaybackState());
    }
}
