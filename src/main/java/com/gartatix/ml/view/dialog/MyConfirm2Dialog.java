package com.gartatix.ml.view.dialog;

import android.content.Context;

/**
 * The confirm dialog with a message in place of the title.
 */
public class MyConfirm2Dialog extends MyConfirmDialog {

    public MyConfirm2Dialog(Context context) {
        super(context);
    }

    @Override
    public MyConfirm2Dialog builder() {
        return this;
    }

    public MyConfirm2Dialog setMsg(String msg) {
        tvMsg.setText(msg);
        return this;
    }
}
