package com.gartatix.ml.ui.activity.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.gartatix.ml.R;

import com.gartatix.ml.api.SimpleCallback;
import com.gartatix.ml.api.ToastCallback;
import com.gartatix.ml.util.ToastUtils;
import com.gartatix.ml.view.LoadingEmptyLayout;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;

/**
 * Sets the screen's layout, binds its views, then runs initImmersionBar, initView and initData.
 */
public abstract class BaseActivity extends FragmentActivity {
    protected ImmersionBar mImmersionBar;
    private static final List<Activity> ACTIVITIES = new ArrayList<>();
    private ProgressDialog loadingDialog;

    /** Closes every open screen. */
    public static void finishAll() {
        for (Activity activity : new ArrayList<>(ACTIVITIES)) activity.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ACTIVITIES.add(this);
        setContentView(setLayoutId());
        ButterKnife.bind(this);
        initImmersionBar();
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ACTIVITIES.remove(this);
    }

    public abstract int setLayoutId();

    public abstract void initView();

    public abstract void initData();

    protected void initImmersionBar() {
        mImmersionBar = ImmersionBar.with(this);
    }

    /**
     * For screens with the shared top bar and no binding of their own: the title, and back closes.
     */
    protected void initTopBar(String title) {
        ((TextView) findViewById(R.id.layout_topbar_tv_title)).setText(title);
        findViewById(R.id.layout_topbar_iv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public void showToast(String info) {
        ToastUtils.showToast(this, info);
    }

    public void showLoadingDialog(String msg) {
        if (loadingDialog == null) loadingDialog = new ProgressDialog(this);
        loadingDialog.setMessage(msg);
        loadingDialog.show();
    }

    public void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
    }

    /**
     * Shows the loading dialog with its message while a request runs and a failure's message as a toast.
     */
    protected abstract class LoadingCallback extends ToastCallback {
        private final String loading;

        protected LoadingCallback(String loading) {
            super(BaseActivity.this);
            this.loading = loading;
        }

        @Override
        public void onBefore() {
            showLoadingDialog(loading);
        }

        @Override
        public void onAfter() {
            dismissLoadingDialog();
        }
    }

    /**
     * Covers the screen with the loading layout while its data loads; a failure shows the error, whose
     * tap loads again.
     */
    protected abstract class LoadCallback implements SimpleCallback {
        private final LoadingEmptyLayout layout;

        protected LoadCallback(LoadingEmptyLayout layout) {
            this.layout = layout;
        }

        @Override
        public void onFailed(int code, String msg) {
            layout.showError(msg, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    initData();
                }
            });
        }

        @Override
        public void onBefore() {
            layout.showLoading();
        }

        @Override
        public void onAfter() {
        }
    }
}
