// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2, not served): a plain player that renders
// nothing. It keeps the play/pause state and repeat mode; once prepared and set to play it tells its
// listeners, on the main looper as ExoPlayer does, that it is buffering and then ready.
package com.google.android.exoplayer2;

import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer2.source.MediaSource;

import java.util.ArrayList;
import java.util.List;

public class SimpleExoPlayer implements Player {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<EventListener> listeners = new ArrayList<>();
    private MediaSource mediaSource;
    private boolean playWhenReady;
    private int repeatMode;
    private int playbackState = STATE_IDLE;

    public void addListener(EventListener listener) {
        listeners.add(listener);
    }

    public void setRepeatMode(int repeatMode) {
        this.repeatMode = repeatMode;
    }

    public int getRepeatMode() {
        return repeatMode;
    }

    public void prepare(MediaSource mediaSource, boolean resetPosition, boolean resetState) {
        this.mediaSource = mediaSource;
        start();
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
        start();
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public int getPlaybackState() {
        return playbackState;
    }

    public void stop() {
        mediaSource = null;
        playbackState = STATE_IDLE;
    }

    public void release() {
        stop();
        listeners.clear();
    }

    private void start() {
        if (mediaSource == null || !playWhenReady || playbackState != STATE_IDLE) return;
        playbackState = STATE_BUFFERING;
        handler.post(() -> {
            for (EventListener listener : listeners) listener.onPlayerStateChanged(playWhenReady, STATE_BUFFERING);
            if (playbackState != STATE_BUFFERING) return;
            playbackState = STATE_READY;
            for (EventListener listener : listeners) listener.onPlayerStateChanged(playWhenReady, STATE_READY);
        });
    }
}
