package com.lqr.emoji;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for LQREmojiLibrary's emoji panel (not served): a row of a few emoji; a tapped one goes
 * into the attached input at its cursor.
 */
public class EmotionLayout extends LinearLayout {
    private EditText editText;

    public EmotionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (final String emoji : new String[]{"😀", "😂", "😍", "👍", "🌹"}) {
            TextView view = new TextView(context);
            view.setText(emoji);
            view.setTextSize(28);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (editText != null) editText.getText().replace(Math.max(editText.getSelectionStart(), 0),
                            Math.max(editText.getSelectionEnd(), 0), emoji);
                }
            });
            addView(view);
        }
    }

    public void attachEditText(EditText editText) {
        this.editText = editText;
    }
}
