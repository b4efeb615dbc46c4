/*
 * Logs each analytics event key locally, then reports it to Umeng through MobclickAgent.
 */
package com.gartatix.ml.util;

import android.content.Context;

import com.gartatix.ml.util.log.Log;
import com.umeng.analytics.MobclickAgent;

public class UMUtils {

    public static void onEvent(Context context, String key) {
        Log.e(key);
        MobclickAgent.onEvent(context, key);
    }
}
