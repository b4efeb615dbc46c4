/*
 * Tells whether a string is null or only whitespace, or the reverse.
 */
package com.gartatix.ml.util;

public class TextUtil {
    public static boolean isNull(String s) {
        return s == null || s.trim().length() == 0;
    }

    public static boolean notNull(String s) {
        return !isNull(s);
    }
}
