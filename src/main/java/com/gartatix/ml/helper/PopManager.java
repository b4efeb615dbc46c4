/*
 * Builds modal dialogs from layouts; the charge choice routes both of its options through one
 * shared listener.
 */
package com.gartatix.ml.helper;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.gartatix.ml.R;

public class PopManager {

    /**
     * A choice of WeChat or Alipay: the chosen one's listener runs and the choice closes.
     */
    public static void showCharge(Activity activity, final View.OnClickListener wxListener, final View.OnClickListener aliListener) {
        final Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.pop_charge);
        // Picks by view id: tv_wx runs wxListener, and any other id, here only tv_ali, runs
        // aliListener.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed before the chosen listener runs, so the dialog is already gone when
                // either listener runs.
                dialog.dismiss();
                (v.getId() == R.id.tv_wx ? wxListener : aliListener).onClick(v);
            }
        };
        dialog.findViewById(R.id.tv_wx).setOnClickListener(listener);
        dialog.findViewById(R.id.tv_ali).setOnClickListener(listener);
        dialog.show();
    }
}
