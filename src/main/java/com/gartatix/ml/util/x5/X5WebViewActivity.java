package com.gartatix.ml.util.x5;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.gartatix.ml.R;
import com.gartatix.ml.ui.activity.base.BaseActivity;

/**
 * Shows a web page in Android's WebView under the top bar, titled with the given title or else the
 * page's own. showTitle false hides the top bar.
 */
public class X5WebViewActivity extends BaseActivity {
    public static final String URL = "url";
    public static final String TITLE = "title";
    public static final String SHOW_TITLE = "showTitle";
    private TextView tvTitle;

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
        tvTitle = findViewById(R.id.layout_topbar_tv_title);
        findViewById(R.id.topbar).setVisibility(getIntent().getBooleanExtra(SHOW_TITLE, true) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void initData() {
        WebView webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (getIntent().getStringExtra(TITLE) == null) tvTitle.setText(title);
            }
        });
        webView.loadUrl(getIntent().getStringExtra(URL));
    }
}
