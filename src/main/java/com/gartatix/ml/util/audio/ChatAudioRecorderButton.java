package com.gartatix.ml.util.audio;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * The chat's hold-to-talk button.
 */
public class ChatAudioRecorderButton extends Button {
    public ChatAudioRecorderButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
