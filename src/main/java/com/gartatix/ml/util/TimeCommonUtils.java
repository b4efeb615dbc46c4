package com.gartatix.ml.util;

public class TimeCommonUtils {
    private static long lastClickTime;

    /**
     * True when the previous call was less than 500 ms ago.
     */
    public static synchronized boolean isFastDoubleClick() {
        long now = System.currentTimeMillis();
        boolean fast = now - lastClickTime < 500;
        lastClickTime = now;
        return fast;
    }
}
