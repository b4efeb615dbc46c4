/*
 * Shows short toasts. The first two string methods reuse one static Toast, so a new message
 * replaces the text instead of queueing another toast. That toast is built from the application
 * context, so no activity is held.
 */
package com.gartatix.ml.util;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

/**
 * 弹出土司信息
 */

public class ToastUtils {

    private static Toast toast;

    public static void showToast(Context context, String msg) {
        if (TextUtils.isEmpty(msg))
            return;

        if (toast == null) {
            toast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
        } else {
            toast.setText(msg);
        }
        toast.show();
    }


    /**
     * Unlike showToast, this does not skip empty text. The centre gravity stays on the shared
     * toast, so later showToast calls also appear centred.
     */
    public static void showCenterToast(Context context, String msg) {

        if (toast == null) {
            toast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
        } else {
            toast.setText(msg);
        }
        toast.setGravity(Gravity.CENTER,0,0);
        toast.show();
    }

    /**
     * msgId is a layout resource inflated as the toast's whole view, not a string id; a new Toast
     * is built on every call.
     */
    public static void showToast(Context context, int msgId) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(msgId, null);
        Toast toast = new Toast(context);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(view);
        toast.show();
    }

    public static void showCCenterToast(Context context, String msg) {
        Toast toast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
        toast.setText(msg);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
