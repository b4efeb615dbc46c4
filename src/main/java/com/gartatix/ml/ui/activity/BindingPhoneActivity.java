package com.gartatix.ml.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.gartatix.ml.R;
import com.gartatix.ml.api.ApiManager;
import com.gartatix.ml.ui.activity.base.BaseActivity;
import com.gartatix.ml.util.TimeCountUtil;

/**
 * Binds a phone to the user: the code button has the server send a code to the phone and counts
 * down 60 s; bind sends phone and code, which the server checks. A number that is not 11 digits
 * gets a toast and is not sent.
 */
public class BindingPhoneActivity extends BaseActivity {
    private EditText etPhone;
    private EditText etCode;
    private TextView tvCode;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, BindingPhoneActivity.class));
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_binding_phone;
    }

    @Override
    public void initView() {
        initTopBar("绑定手机");
        etPhone = findViewById(R.id.et_phone);
        etCode = findViewById(R.id.et_code);
        tvCode = findViewById(R.id.tv_code);
    }

    @Override
    public void initData() {
        tvCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (badPhone()) return;
                ApiManager.sendPhoneCode(etPhone.getText().toString(), new LoadingCallback("请稍候...") {
                    @Override
                    public void onSuccess(String data) {
                        new TimeCountUtil(BindingPhoneActivity.this, 60000, 1000, tvCode).start();
                    }
                });
            }
        });
        findViewById(R.id.bt_bind).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (badPhone()) return;
                ApiManager.bindPhone(etPhone.getText().toString(), etCode.getText().toString(), new LoadingCallback("请稍候...") {
                    @Override
                    public void onSuccess(String data) {
                        showToast("绑定成功");
                        finish();
                    }
                });
            }
        });
    }

    /** True, after a toast, when the typed number is not 11 digits. */
    private boolean badPhone() {
        if (etPhone.getText().toString().matches("\\d{11}")) return false;
        showToast("请输入11位手机号");
        return true;
    }
}
