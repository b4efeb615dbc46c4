/*
 * Fixes the start-up order for subclass screens: the content view exists before ButterKnife binds
 * it, so any @BindView field can be used inside initData.
 */
package com.gartatix.ml.base;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import butterknife.ButterKnife;

/**
 * Sets the layout of getlayout(), binds the views, then runs initData.
 */
public abstract class WCBaseActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getlayout());
        ButterKnife.bind(this);
        initData();
    }

    public abstract int getlayout();

    public abstract void initData();

    /**
     * Returns null when the launching intent lacks the extra.
     */
    public String getStringValue(String key) {
        return getIntent().getStringExtra(key);
    }
}
