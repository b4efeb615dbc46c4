/*
 * Shows a WebView built in code, with no layout file, and loads the link stored under
 * SPUtils.H5_OY through X5WebViewActivity's load helper.
 */
package com.gartatix.ml.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.gartatix.ml.util.SPUtils;
import com.gartatix.ml.util.x5.X5WebViewActivity;

/**
 * The encounter tab (奇遇): the stored encounter link in a WebView.
 */
public class EncounterFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A fresh WebView is made each time the view is created, so the page loads again then.
        WebView webView = new WebView(getContext());
        X5WebViewActivity.load(webView, (String) SPUtils.getParam(SPUtils.H5_OY, ""));
        return webView;
    }
}
