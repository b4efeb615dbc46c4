package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Stand-in for hongyangAndroid's flow layout of tags (not served): a plain row of the views added.
 */
public class TagFlowLayout extends LinearLayout {
    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
