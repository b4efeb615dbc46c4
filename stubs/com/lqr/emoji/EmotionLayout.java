package com.lqr.emoji;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for LQREmojiLibrary's emoji panel (not served): a plain container.
 */
public class EmotionLayout extends FrameLayout {
    public EmotionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
