package com.gyf.barlibrary;

import android.app.Activity;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.Window;

/**
 * Stand-in for the ImmersionBar status bar library (not served): the calls the app makes, applied to
 * the window with the platform's own flags on init().
 */
public class ImmersionBar {
    private final Activity activity;
    private final View root;
    private boolean transparent;
    private boolean darkFont;
    private View statusBarView;
    private int statusBarViewId;

    private ImmersionBar(Activity activity, View root) {
        this.activity = activity;
        this.root = root;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity, null);
    }

    public static ImmersionBar with(Fragment fragment) {
        return new ImmersionBar(fragment.getActivity(), fragment.getView());
    }

    public ImmersionBar transparentStatusBar() {
        transparent = true;
        return this;
    }

    public ImmersionBar statusBarView(int viewId) {
        statusBarViewId = viewId;
        return this;
    }

    public ImmersionBar statusBarView(View view) {
        statusBarView = view;
        return this;
    }

    public ImmersionBar statusBarDarkFont(boolean darkFont) {
        this.darkFont = darkFont;
        return this;
    }

    /**
     * Draws under a transparent status bar with light or dark icons, and pads the given bar view by
     * the status bar's height so that its content stays below it.
     */
    public void init() {
        Window window = activity.getWindow();
        if (transparent) window.setStatusBarColor(Color.TRANSPARENT);
        View decor = window.getDecorView();
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        decor.setSystemUiVisibility(darkFont ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags);
        View bar = statusBarView;
        if (bar == null && statusBarViewId != 0) {
            bar = root != null ? root.findViewById(statusBarViewId) : activity.findViewById(statusBarViewId);
        }
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (bar != null && id > 0) {
            bar.setPadding(bar.getPaddingLeft(), activity.getResources().getDimensionPixelSize(id),
                    bar.getPaddingRight(), bar.getPaddingBottom());
        }
    }
}
