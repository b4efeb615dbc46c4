/*
 * Logs error messages under one fixed tag; null prints as "null".
 */
package com.gartatix.ml.util.log;

public class Log {
    private static final String TAG = "ml";

    public static void e(String msg) {
        android.util.Log.e(TAG, String.valueOf(msg));
    }
}
