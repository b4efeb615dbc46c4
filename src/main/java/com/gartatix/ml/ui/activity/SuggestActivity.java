/*
 * Sends feedback text from et_content. The submit listener is set in initData, after BaseActivity
 * has set the layout. LoadingCallback shows a progress dialog with its message while the request
 * runs and dismisses it after. On success the screen toasts and closes.
 */
package com.gartatix.ml.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.gartatix.ml.R;
import com.gartatix.ml.api.ApiManager;
import com.gartatix.ml.ui.activity.base.BaseActivity;

/**
 * Feedback: the typed text goes to the server; the server refuses blank text.
 */
public class SuggestActivity extends BaseActivity {

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, SuggestActivity.class));
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_suggest;
    }

    @Override
    public void initView() {
        initTopBar("意见反馈");
    }

    @Override
    public void initData() {
        final EditText etContent = findViewById(R.id.et_content);
        findViewById(R.id.bt_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is sent untrimmed and unchecked; whether it is empty is left to the
                // server's answer.
                ApiManager.addSuggest(etContent.getText().toString(), new LoadingCallback("提交中...") {
                    @Override
                    public void onSuccess(String data) {
                        showToast("提交成功");
                        // The screen closes only on success, so after a failure the typed text is
                        // still there to retry.
                        finish();
                    }
                });
            }
        });
    }
}
