// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2, not served): a plain player that renders
// nothing. Once prepared and set to play it tells its listeners, on the main looper as ExoPlayer
// does, that it is buffering.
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
    private boolean started;

    public void addListener(EventListener listener) {
        listeners.add(listener);
    }

    public void setRepeatMode(int repeatMode) {
    }

    public void prepare(MediaSource mediaSource, boolean resetPosition, boolean resetState) {
        this.mediaSource = mediaSource;
        start();
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
        start();
    }

    public void stop() {
        mediaSource = null;
        started = false;
    }

    public void release() {
        stop();
        listeners.clear();
    }

    private void start() {
        if (mediaSource == null || !playWhenReady || started) return;
        started = true;
        handler.post(() -> {
            for (EventListener listener : listeners) listener.onPlayerStateChanged(playWhenReady, STATE_BUFFERING);
        });
    }
}
