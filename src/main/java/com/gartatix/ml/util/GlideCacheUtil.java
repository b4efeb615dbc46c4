/*
 * Reports the size of Glide's photo disk cache as readable text by adding up file lengths through
 * the directory tree, using one shared instance.
 */
package com.gartatix.ml.util;

import android.content.Context;
import android.text.format.Formatter;

import com.bumptech.glide.Glide;

import java.io.File;

public class GlideCacheUtil {
    private static final GlideCacheUtil instance = new GlideCacheUtil();

    public static GlideCacheUtil getInstance() {
        return instance;
    }

    /**
     * The size of Glide's disk cache directory, as text such as "1.2 MB".
     */
    public String getCacheSize(Context context) {
        return Formatter.formatFileSize(context, getFolderSize(Glide.getPhotoCacheDir(context)));
    }

    private long getFolderSize(File file) {
        if (file == null) return 0;
        if (file.isFile()) return file.length();
        long size = 0;
        File[] files = file.listFiles();
        // listFiles gives null for an unreadable or vanished directory, which then counts as 0
        // bytes.
        if (files != null) {
            for (File child : files) size += getFolderSize(child);
        }
        return size;
    }
}
