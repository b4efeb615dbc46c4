/*
 * Edits the user's nickname (type 3) or signature (type 4) on one screen, chosen by the "type"
 * extra that start() fills from the request code. initView shows the matching editor, prefilled
 * from the stored user info, and makes the right topbar text act as the save button. Saving trims
 * the text, rejects it if empty, and sends it to the server. On success it updates the local user
 * record, also pushes a new nickname to the NIM user service, and returns the text to the caller
 * as "editInfo" with RESULT_OK. Failures show either a VIP prompt or a centered toast.
 */
package com.gartatix.ml.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gartatix.ml.R;
import com.gartatix.ml.api.ApiManager;
import com.gartatix.ml.api.SimpleCallback;
import com.gartatix.ml.bean.UserInfoBean;
import com.gartatix.ml.ui.activity.base.BaseActivity;
import com.gartatix.ml.util.KeyboardUtils;
import com.gartatix.ml.util.TextUtil;
import com.gartatix.ml.util.ToastUtils;
import com.gartatix.ml.util.UserUtils;
import com.gartatix.ml.view.dialog.MyConfirm2Dialog;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;

import java.util.HashMap;
import java.util.Map;

public class EditTextActivity extends BaseActivity {
    @BindView(R.id.layout_topbar_iv_left)
    ImageView layoutTopbarIvLeft;
    @BindView(R.id.layout_topbar_tv_left)
    TextView layoutTopbarTvLeft;
    @BindView(R.id.layout_topbar_tv_title)
    TextView layoutTopbarTvTitle;
    @BindView(R.id.layout_topbar_tv_right)
    TextView layoutTopbarTvRight;
    @BindView(R.id.layout_topbar_rl)
    RelativeLayout layoutTopbarRl;
    @BindView(R.id.topbar)
    View topbar;
    @BindView(R.id.et_nickname)
    EditText etNickname;
    @BindView(R.id.et_signature)
    EditText etSignature;
    @BindView(R.id.tv_msg)
    TextView tvMsg;
    /**
     * With any other value neither initView branch runs, so both editors keep their layout
     * visibility, and submit does nothing.
     */
    private int type = 0;//3是昵称编辑, 4是个性签名

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Makes the status bar transparent, places the topbar view under it, and uses dark
        // status-bar icons so they stay readable over a light bar.
        mImmersionBar
                .transparentStatusBar()
                .statusBarView(R.id.topbar)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void initView() {
        // 初始化顶部栏
        layoutTopbarTvRight.setVisibility(View.VISIBLE);
        // The right topbar text is the only save control; its click goes to onViewClicked and then
        // to submit.
        layoutTopbarTvRight.setText("保存");

        // Falls back to 3, the nickname editor, when the extra is missing.
        type = getIntent().getIntExtra("type", 3);
        // The stored user info is dereferenced directly in both branches, so it must already be
        // loaded before this screen opens.
        UserInfoBean userInfo = UserUtils.getUserInfo();
        if (type == 3) {
            etNickname.setVisibility(View.VISIBLE);
            etSignature.setVisibility(View.GONE);
            etNickname.setText(TextUtil.isNull(userInfo.getNickName()) ? "" : userInfo.getNickName());
            String s = etNickname.getText().toString().trim();
            // Puts the cursor at the trimmed text's length. For a stored nickname "Tom" the
            // selection is 3, at the end, and for an empty field it is 0.
            etNickname.setSelection(TextUtil.isNull(s) ? 0 : s.length());
            etNickname.setHint("填写昵称");
            layoutTopbarTvTitle.setText("修改昵称");
        } else if (type == 4) {
            etNickname.setVisibility(View.GONE);
            etSignature.setVisibility(View.VISIBLE);
            etSignature.setText(TextUtil.isNull(userInfo.getSignature()) ? "" : userInfo.getSignature());
            String s = etSignature.getText().toString().trim();
            etSignature.setSelection(TextUtil.isNull(s) ? 0 : s.length());
            etSignature.setHint("填写个性签名(最多25个字符)");
            tvMsg.setText("小贴士：个性签名将显示在首页列表,最多25个字符");
            layoutTopbarTvTitle.setText("个性签名");
        }
    }

    @Override
    public void initData() {
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_edit_text;
    }


    /**
     * The request code is also the edit type, so callers pass 3 or 4, and the caller's
     * onActivityResult gets the same number back.
     */
    public static void start(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, EditTextActivity.class);
        intent.putExtra("type", requestCode);
        activity.startActivityForResult(intent, requestCode);
    }


    /**
     * Both the left icon and the left text simply close the screen; only the right text saves.
     */
    @OnClick({R.id.layout_topbar_iv_left, R.id.layout_topbar_tv_right, R.id.layout_topbar_tv_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_topbar_iv_left:
                finish();
                break;
            case R.id.layout_topbar_tv_left:
                finish();
                break;
            case R.id.layout_topbar_tv_right:
                //提交
                submit();
                break;
            default:
                break;
        }
    }

    @Override
    public void finish() {
        // Hides the soft keyboard on every exit, including the finish() after a successful save,
        // so it is not left open over the previous screen.
        KeyboardUtils.hideKeyboard(tvMsg);
        super.finish();
    }

    private void submit() {
        // Both editors are read, but only the one that matches type is checked and sent.
        String nickname = etNickname.getText().toString().trim();
        String signature = etSignature.getText().toString().trim();

        if (type == 3) {
            if (TextUtil.isNull(nickname)) {
                showToast("昵称不能为空");
            } else {
                submitUserInfo(nickname);
            }
        } else if (type == 4) {
            if (TextUtil.isNull(signature)) {
                showToast("签名不能为空");
            } else {
                submitUserInfo(signature);
            }
        }
    }

    /**
     * 修改用户信息
     */
    public void submitUserInfo(final String info) {
        showLoadingDialog("保存中");
        final Map<String, Object> map = new HashMap<>();
        // The map gets exactly one key, matching the type. The success callback then decides which
        // field to update from that key, not from type.
        if(type == 3)
            map.put("nickName",info );
        else if(type == 4)
            map.put("signature",info );
        // The user id goes to the API as a string, and all result handling happens in the callback
        // on return.
        ApiManager.updateUserInfo(String.valueOf(UserUtils.getUserInfo().getUserId()),map, new SimpleCallback() {
            @Override
            public void onSuccess(String response) {
                UserInfoBean user = UserUtils.getUserInfo();
                // For a nickname the local record and the NIM account name are both updated; a
                // signature changes only the local record.
                if(map.containsKey("nickName")){
                    user.setNickName((String) map.get("nickName"));

                    // 同步修改云信昵称
                    Map<UserInfoFieldEnum, Object> fields = new HashMap<>(1);
                    fields.put(UserInfoFieldEnum.Name, map.get("nickName"));
                    // The NIM update is fired with a null callback, so its result is not waited on
                    // and the local save and result below go ahead whatever it returns.
                    NIMClient.getService(UserService.class).updateUserInfo(fields).setCallback(null);

                }
                else if(map.containsKey("signature"))
                    user.setSignature((String) map.get("signature"));

                // The record is saved before the result is set, so a caller that reloads user info
                // in onActivityResult already sees the new value.
                user.save();
                Intent intent = new Intent();
                // Returns the trimmed text that was sent, for the caller to show without reading
                // the record again.
                intent.putExtra("editInfo", info);
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onFailed(int code, String msg) {
                // Code 20053 shows the server's message in a dialog whose positive button opens
                // VipCenterActivity and whose negative button just closes it. Any other failure
                // shows the message as a centered toast, and the screen stays open.
                if (code == 20053) {
                    new MyConfirm2Dialog(EditTextActivity.this).builder().setMsg(msg).setPositive("成为VIP", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            VipCenterActivity.start(EditTextActivity.this);
                        }
                    }).setNegative("我知道了", null).show();
                } else {
                    ToastUtils.showCenterToast(EditTextActivity.this, msg);
                }
            }

            @Override
            public void onBefore() {

            }

            @Override
            public void onAfter() {
                // Closes the loading dialog opened at the top of submitUserInfo.
                dismissLoadingDialog();
            }
        });
    }

    /**
     * Nickname-only save through updateNackName. Unlike submitUserInfo, it sends the NIM name
     * change before updating the local record, and it handles failures the same way.
     */
    private void updateName(final String name) {
        showLoadingDialog("保存中");
        ApiManager.updateNackName(name, new SimpleCallback() {
            @Override
            public void onSuccess(String response) {
                // 修改云信
                Map<UserInfoFieldEnum, Object> fields = new HashMap<>(1);
                fields.put(UserInfoFieldEnum.Name, name);
                NIMClient.getService(UserService.class).updateUserInfo(fields).setCallback(null);

                UserInfoBean user = UserUtils.getUserInfo();
                user.setNickName(name);
                user.save();
                Intent intent = new Intent();
                intent.putExtra("editInfo", name);
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onFailed(int code, String msg) {
                if (code == 20053) {
                    new MyConfirm2Dialog(EditTextActivity.this).builder().setMsg(msg).setPositive("成为VIP", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            VipCenterActivity.start(EditTextActivity.this);
                        }
                    }).setNegative("我知道了", null).show();
                } else {
                    ToastUtils.showCenterToast(EditTextActivity.this, msg);
                }
            }

            @Override
            public void onBefore() {

            }

            @Override
            public void onAfter() {
                dismissLoadingDialog();
            }
        });
    }

    @Override
    public void showToast(String info) {
        super.showToast(info);
    }
}
