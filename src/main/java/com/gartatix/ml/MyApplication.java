/*
 * Keeps the running Application in a static field for code that has no Context, and initializes
 * LitePal when the app starts.
 */
package com.gartatix.ml;

import android.app.Application;

import org.litepal.LitePal;

public class MyApplication extends Application {
    private static MyApplication instance;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        LitePal.initialize(this);
    }
}
