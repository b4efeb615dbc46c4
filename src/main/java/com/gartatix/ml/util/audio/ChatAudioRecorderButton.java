/*
 * Turns press-and-hold into a voice recording. A touch down builds and starts a MediaRecorder that
 * writes AMR narrowband audio to a new file named by the current time. A touch up or cancel stops
 * it and reports the file and the whole seconds elapsed. The recorder field is the state the two
 * share: it is null whenever no recording runs, so stop ignores a release that follows a failed
 * start.
 */
package com.gartatix.ml.util.audio;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Button;

import java.io.File;
import java.io.IOException;

/**
 * The chat's voice recorder button: pressed and held, it records from the microphone with
 * MediaRecorder into a file in the app's cache; released, it stops and hands the file and its length
 * in seconds to the listener.
 */
public class ChatAudioRecorderButton extends Button {
    private MediaRecorder recorder;
    private File file;
    private long startTime;
    private RecordListener listener;

    public interface RecordListener {
        void onStart();

        void onFinish(File file, int seconds);
    }

    public ChatAudioRecorderButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRecordListener(RecordListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            start();
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            stop();
        }
        // Passing the event on keeps the button's pressed look and its normal click handling.
        return super.onTouchEvent(event);
    }

    private void start() {
        file = new File(getContext().getCacheDir(), "voice_" + System.currentTimeMillis() + ".amr");
        recorder = new MediaRecorder();
        // MediaRecorder needs the source, then the format, then the encoder and file before
        // prepare, and it throws if that order changes.
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        recorder.setOutputFile(file.getAbsolutePath());
        try {
            recorder.prepare();
        } catch (IOException e) {
            recorder.release();
            recorder = null;
            return;
        }
        recorder.start();
        startTime = SystemClock.elapsedRealtime();
        if (listener != null) listener.onStart();
    }

    private void stop() {
        if (recorder == null) return;
        recorder.stop();
        recorder.release();
        recorder = null;
        // Seconds are truncated, so a 1.9 s hold reports 1 and a quick tap reports 0.
        if (listener != null) listener.onFinish(file, (int) ((SystemClock.elapsedRealtime() - startTime) / 1000));
    }
}
