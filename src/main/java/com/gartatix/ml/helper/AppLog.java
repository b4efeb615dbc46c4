/*
 * Writes a debug-level logcat line tagged AppLog.
 */
package com.gartatix.ml.helper;

import android.util.Log;

public class AppLog {
    public static void printDebug(String msg) {
        Log.d("AppLog", msg);
    }
}
