/*
 * Wraps a Dialog built from dialog_confirm. The constructor looks up the message view, the setters
 * fill the message and buttons and return this for chaining, and show displays the dialog. builder
 * returns the same object, so a subclass can override it to return its own type.
 */
package com.gartatix.ml.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.gartatix.ml.R;

/**
 * A question with two buttons; each button runs its listener (if any) and closes the dialog.
 */
public class MyConfirmDialog {
    protected final Dialog dialog;
    protected final TextView tvMsg;

    public MyConfirmDialog(Context context) {
        dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_confirm);
        tvMsg = dialog.findViewById(R.id.tv_dialog_msg);
    }

    public MyConfirmDialog builder() {
        return this;
    }

    public MyConfirmDialog setTitle(String title) {
        tvMsg.setText(title);
        return this;
    }

    public MyConfirmDialog setPositive(String text, View.OnClickListener listener) {
        return setButton(R.id.bt_dialog_positive, text, listener);
    }

    public MyConfirmDialog setNegative(String text, View.OnClickListener listener) {
        return setButton(R.id.bt_dialog_negative, text, listener);
    }

    private MyConfirmDialog setButton(int id, String text, final View.OnClickListener listener) {
        // Calling a setter again for the same button replaces its text and its listener.
        Button button = dialog.findViewById(id);
        button.setText(text);
        // The listener runs before dismiss, so it still sees the dialog open; with a null listener
        // the tap just closes the dialog.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onClick(v);
                dialog.dismiss();
            }
        });
        return this;
    }

    public void show() {
        dialog.show();
    }
}
