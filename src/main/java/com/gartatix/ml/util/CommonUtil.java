package com.gartatix.ml.util;

import android.app.Activity;

import com.gartatix.ml.bean.ActiveConfBean;
import com.gartatix.ml.util.x5.X5WebViewActivity;

public class CommonUtil {

    /**
     * Opens the activity entry's link in the web screen.
     */
    public static void activeJump(Activity activity, ActiveConfBean bean) {
        X5WebViewActivity.start(activity, bean.getLinkUrl());
    }
}
