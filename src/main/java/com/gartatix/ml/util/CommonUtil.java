/*
 * Small app helpers: the channel name from manifest meta-data, the app's label, and opening an
 * activity entry's link in the web screen.
 */
package com.gartatix.ml.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.gartatix.ml.bean.ActiveConfBean;
import com.gartatix.ml.util.x5.X5WebViewActivity;

public class CommonUtil {

    /**
     * The channel named by the manifest's UMENG_CHANNEL meta-data, or null.
     */
    public static String getChannelName(Context context) {
        try {
            // GET_META_DATA is needed, or metaData would be left null.
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData == null ? null : info.metaData.getString("UMENG_CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static String getApplicationName(Context context) {
        // Takes the manifest label through the package manager, so a string resource gives its
        // localized text.
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    /**
     * Opens the activity entry's link in the web screen.
     */
    public static void activeJump(Activity activity, ActiveConfBean bean) {
        X5WebViewActivity.start(activity, bean.getLinkUrl());
    }
}
