/*
 * Deletes the account, sending the reason typed in et_reason. The confirm listener is set in
 * initData. The request shows a progress dialog while it runs. On success the screen toasts, posts
 * a UserLogoutEvent and closes itself.
 */
package com.gartatix.ml.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.gartatix.ml.R;
import com.gartatix.ml.api.ApiManager;
import com.gartatix.ml.event.UserLogoutEvent;
import com.gartatix.ml.ui.activity.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * Unregister: the server deletes the signed-in user, then the app logs out.
 */
public class URegisterReasonActivity extends BaseActivity {

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, URegisterReasonActivity.class));
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_uregister_reason;
    }

    @Override
    public void initView() {
        initTopBar("注销账号");
    }

    @Override
    public void initData() {
        final EditText etReason = findViewById(R.id.et_reason);
        findViewById(R.id.bt_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reason is sent as typed, without trimming or an empty check.
                ApiManager.deleteUser(etReason.getText().toString(), new LoadingCallback("注销中...") {
                    @Override
                    public void onSuccess(String data) {
                        showToast("账号已注销");
                        // MainActivity handles this event on the main thread: it clears the stored
                        // user, id and token, then closes every open BaseActivity.
                        EventBus.getDefault().post(new UserLogoutEvent(true));
                        // The screen is finished here as well, after posting the event.
                        finish();
                    }
                });
            }
        });
    }
}
