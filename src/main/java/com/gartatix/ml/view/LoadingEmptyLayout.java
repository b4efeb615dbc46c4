/*
 * Stacks a centred progress bar and a message text, and shows one of them through the shared show
 * helper; showContent hides the whole layout.
 */
package com.gartatix.ml.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Covers a list while it loads, when it is empty, or when loading failed (a tap retries);
 * showContent hides it.
 */
public class LoadingEmptyLayout extends FrameLayout {
    private final ProgressBar progressBar;
    private final TextView textView;

    public LoadingEmptyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressBar = new ProgressBar(context);
        textView = new TextView(context);
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void showLoading() {
        show(true, null, null);
    }

    public void showEmpty() {
        show(false, "暂无数据", null);
    }

    public void showError(String msg, OnClickListener retry) {
        show(false, msg == null || msg.isEmpty() ? "加载失败，点击重试" : msg, retry);
    }

    public void showContent() {
        setVisibility(GONE);
    }

    private void show(boolean loading, String text, OnClickListener listener) {
        setVisibility(VISIBLE);
        // The loading state shows only the progress bar, and the other states show only the text.
        progressBar.setVisibility(loading ? VISIBLE : GONE);
        textView.setVisibility(loading ? GONE : VISIBLE);
        textView.setText(text);
        // Loading and empty pass a null listener, which drops any earlier retry handler.
        setOnClickListener(listener);
        // Staying clickable lets the cover take taps in every state, so the views beneath it get
        // none while it shows.
        setClickable(true);
    }
}
