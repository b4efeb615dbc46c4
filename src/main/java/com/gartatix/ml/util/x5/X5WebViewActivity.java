package com.gartatix.ml.util.x5;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.gartatix.ml.R;
import com.gartatix.ml.ui.activity.base.BaseActivity;

/**
 * Shows a web page in Android's WebView under the top bar, titled with the given title. showTitle
 * false hides the top bar.
 */
public class X5WebViewActivity extends BaseActivity {
    public static final String URL = "url";
    public static final String TITLE = "title";
    public static final String SHOW_TITLE = "showTitle";

    public static void start(Activity activity, String url) {
        start(activity, url, true);
    }

    public static void start(Activity activity, String url, boolean showTitle) {
        activity.startActivity(new Intent(activity, X5WebViewActivity.class).putExtra(URL, url).putExtra(SHOW_TITLE, showTitle));
    }

    public static void start(Activity activity, String url, String title) {
        activity.startActivity(new Intent(activity, X5WebViewActivity.class).putExtra(URL, url).putExtra(TITLE, title));
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    public void initView() {
        initTopBar(getIntent().getStringExtra(TITLE));
        findViewById(R.id.topbar).setVisibility(getIntent().getBooleanExtra(SHOW_TITLE, true) ? View.VISIBLE : View.GONE);
    }

    /** Loads the url in the web view, with JavaScript on and links opening in it. */
    public static void load(WebView webView, String url) {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(url);
    }

    @Override
    public void initData() {
        load(findViewById(R.id.web_view), getIntent().getStringExtra(URL));
    }
}
