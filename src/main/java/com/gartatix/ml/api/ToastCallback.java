package com.gartatix.ml.api;

import android.content.Context;

import com.gartatix.ml.util.ToastUtils;

/**
 * A request callback that shows a failure's message as a toast and does nothing before or after.
 */
public abstract class ToastCallback implements SimpleCallback {
    private final Context context;

    public ToastCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onFailed(int code, String msg) {
        ToastUtils.showToast(context, msg);
    }

    @Override
    public void onBefore() {
    }

    @Override
    public void onAfter() {
    }
}
