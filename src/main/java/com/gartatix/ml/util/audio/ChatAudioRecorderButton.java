package com.gartatix.ml.util.audio;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * Stand-in for the chat's voice recorder button (recording is not rebuilt): a plain Button that
 * records nothing.
 */
public class ChatAudioRecorderButton extends Button {
    public ChatAudioRecorderButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
