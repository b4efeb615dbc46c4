/*
 * Runs the settings screen, which shows the image-cache size, the app version and three switches
 * (sound, vibration, download). Each switch is read from SPUtils in initData, flipped in memory on
 * a tap, redrawn and written back at once. Most taps go to one switch-based handler, which can
 * confirm logout, open other screens, clear the Glide disk cache on a background task or open web
 * pages. The version row starts from the update flag held by StatusUtils, is then updated by a
 * network reply, and can be tapped only while an update is flagged.
 */
package com.gartatix.ml.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.gartatix.ml.R;
import com.gartatix.ml.api.OkgoRequest;
import com.gartatix.ml.api.ResultGsonCallback;
import com.gartatix.ml.bean.VersionUpdateInfo;
import com.gartatix.ml.common.StatusUtils;
import com.gartatix.ml.event.UserLogoutEvent;
import com.gartatix.ml.ui.activity.base.BaseActivity;
import com.gartatix.ml.util.CommonUtil;
import com.gartatix.ml.util.GlideCacheUtil;
import com.gartatix.ml.util.PhoneUtils;
import com.gartatix.ml.util.SPUtils;
import com.gartatix.ml.util.TextUtil;
import com.gartatix.ml.util.ToastUtils;
import com.gartatix.ml.util.VersionUtils;
import com.gartatix.ml.util.uptate.UpdateUtils;
import com.gartatix.ml.util.x5.X5WebViewActivity;
import com.gartatix.ml.view.dialog.MyConfirmDialog;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;

public class SettingActivity extends BaseActivity {

    @BindView(R.id.layout_topbar_iv_left)
    ImageView layoutTopbarIvLeft;
    @BindView(R.id.layout_topbar_tv_title)
    TextView layoutTopbarTvTitle;
    @BindView(R.id.tv_logout)
    TextView tvLogout;
    @BindView(R.id.tv_cache)
    TextView tvCache;
    @BindView(R.id.ll_cache)
    LinearLayout llCache;
    @BindView(R.id.ll_vocie)
    LinearLayout llVocie;
    @BindView(R.id.ll_vibrate)
    LinearLayout llVibrate;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.iv_vocie)
    ImageView ivVocie;
    @BindView(R.id.iv_vibrate)
    ImageView ivVibrate;
    @BindView(R.id.ll_suggest)
    LinearLayout llSuggest;
    @BindView(R.id.ll_bind)
    LinearLayout llBind;
    @BindView(R.id.iv_download)
    ImageView ivDownload;
    @BindView(R.id.ll_download)
    LinearLayout llDownload;
    @BindView(R.id.tv_version_show)
    TextView tvVersionShow;
    @BindView(R.id.ll_version)
    FrameLayout llVersion;
    @BindView(R.id.tv_wx)
    TextView tvWx;
    @BindView(R.id.ll_purse)
    LinearLayout llPurse;
    @BindView(R.id.ll_argument1)
    LinearLayout arg1Llt;
    @BindView(R.id.ll_argument2)
    LinearLayout arg2Llt;

    /**
     * Created in setTvVersion; the version row's click listener depends on it, so that method must
     * run before the row can be tapped.
     */
    private UpdateUtils updateUtils;
    /**
     * Read by the ll_purse handler, which opens it only when TextUtil.notNull accepts it.
     */
    private String url_vip;

    /**
     * These fields hold the stored values, so a tap can flip the state without reading storage
     * again; every flip is persisted in the same step.
     */
    private int voice = 0;//0有声   1静音
    private int vibrate = 0;//0震动  1静音
    private boolean isDowmLoad = true;//true 允许下载  false禁止下载

    /**
     * Sends a plain intent with no extras and no request code.
     */
    public static void start(Activity context) {
        context.startActivity(new Intent(context, SettingActivity.class));
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Makes the status bar transparent, uses the view with id topbar to cover the status bar
        // height, and draws dark status icons.
        mImmersionBar.transparentStatusBar()
                .statusBarView(R.id.topbar)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        // The size is computed once when the screen opens; MyAsyncTask recomputes it after a
        // clear.
        tvCache.setText("当前使用：" + GlideCacheUtil.getInstance().getCacheSize(this));
        tvVersion.setText("V" + VersionUtils.getVersionName(this));
        //0有声   1静音
        voice = (int) SPUtils.getParam(SPUtils.SETTING_VOICE, 0);
        ivVocie.setImageResource(voice == 0 ? R.mipmap.slidebtn_open : R.mipmap.slidebtn_close);
        //0震动   1静音
        vibrate = (int) SPUtils.getParam(SPUtils.SETTING_VIBRATE, 0);
        ivVibrate.setImageResource(vibrate == 0 ? R.mipmap.slidebtn_open : R.mipmap.slidebtn_close);
        //true 允许下载  false禁止下载
        isDowmLoad = (boolean) SPUtils.getParam(SPUtils.SETTING_DOWNLOAD, true);
        ivDownload.setImageResource(isDowmLoad ? R.mipmap.slidebtn_open : R.mipmap.slidebtn_close);
        // Called last because it reads and changes views that must already be bound.
        setTvVersion();
    }

    @Override
    public void initView() {
        layoutTopbarTvTitle.setText("个人设置");

        String channelName = CommonUtil.getChannelName(this);
        // The null check covers a missing channel name; the terms and privacy rows are made
        // visible only when the name contains "tent", and otherwise keep the visibility the layout
        // gives them.
        if (channelName != null && channelName.contains("tent")) {
            arg1Llt.setVisibility(View.VISIBLE);
            arg2Llt.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_setting;
    }

    /**
     * One handler for every listed id; ll_purse is absent here because the no-argument overload
     * below handles it.
     */
    @OnClick({R.id.tv_logout, R.id.layout_topbar_iv_left, R.id.ll_suggest, R.id.ll_bind, R.id.ll_cache, R.id.ll_vocie, R.id.ll_vibrate, R.id.ll_download, R.id.ll_argument1, R.id.ll_argument2, R.id.ll_unregister})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_logout://退出登录
                new MyConfirmDialog(this).builder().setTitle("是否退出登录")
                        .setPositive("退出登录", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // This screen only posts the event and does not close itself;
                                // whatever subscribes to UserLogoutEvent carries out the logout.
                                EventBus.getDefault().post(new UserLogoutEvent(true));
                            }
                        })
                        .setNegative("取消", null)
                        .show();
                break;
            case R.id.layout_topbar_iv_left://返回
                finish();
                break;
            case R.id.ll_suggest://意见反馈
                SuggestActivity.start(this);
                break;
            case R.id.ll_bind://绑定手机
                BindingPhoneActivity.start(this);
                break;
            case R.id.ll_cache://清除缓存
                // A fresh task is needed for each tap, because an AsyncTask can be executed only
                // once.
                new MyAsyncTask(this).execute();
                break;
            case R.id.ll_download://允许下载
                // Example: stored true, so the icon shows open; one tap sets false, shows the
                // closed icon and stores false; the next tap restores true. This switch is only
                // stored, with no device call.
                if (isDowmLoad) {
                    isDowmLoad = false;
                    ivDownload.setImageResource(R.mipmap.slidebtn_close);
                    SPUtils.setParam(SPUtils.SETTING_DOWNLOAD, isDowmLoad);
                } else {
                    isDowmLoad = true;
                    ivDownload.setImageResource(R.mipmap.slidebtn_open);
                    SPUtils.setParam(SPUtils.SETTING_DOWNLOAD, isDowmLoad);
                }
                break;
            case R.id.ll_vocie://声音
                // Unlike the download switch, the sound and vibration switches also call
                // PhoneUtils at once, so the device state changes with the icon.
                if (voice == 0) {
                    voice = 1;
                    ivVocie.setImageResource(R.mipmap.slidebtn_close);
                    SPUtils.setParam(SPUtils.SETTING_VOICE, 1);
                    PhoneUtils.closeVoice(this);
                } else {
                    voice = 0;
                    ivVocie.setImageResource(R.mipmap.slidebtn_open);
                    SPUtils.setParam(SPUtils.SETTING_VOICE, 0);
                    PhoneUtils.startVoice(this);
                }
                break;
            case R.id.ll_vibrate://震动
                if (vibrate == 0) {
                    vibrate = 1;
                    ivVibrate.setImageResource(R.mipmap.slidebtn_close);
                    SPUtils.setParam(SPUtils.SETTING_VIBRATE, 1);
                    PhoneUtils.closeVibrate(this);
                } else {
                    vibrate = 0;
                    ivVibrate.setImageResource(R.mipmap.slidebtn_open);
                    SPUtils.setParam(SPUtils.SETTING_VIBRATE, 0);
                    PhoneUtils.startVibrate(this);
                }
                break;
            case R.id.ll_argument1://服务条款
                // Both rows open the same page with the app name appended as the title parameter;
                // only the header text passed to the web screen differs.
                X5WebViewActivity.start(this, "http://terms.example/yonghu/index.html?title=" + CommonUtil.getApplicationName(this), "服务条款");
                break;
            case R.id.ll_argument2://隐私政策
                X5WebViewActivity.start(this, "http://terms.example/yonghu/index.html?title=" + CommonUtil.getApplicationName(this), "隐私政策");
                break;
            case R.id.ll_unregister://注销账号
                URegisterReasonActivity.start(this);
                break;
        }
    }

    @OnClick(R.id.ll_purse)
    public void onViewClicked() {
        // A tap does nothing when url_vip fails the check.
        if (TextUtil.notNull(url_vip)) {
            X5WebViewActivity.start(this, url_vip);
        }
    }

    /**
     * 显示是否有新版本
     */
    private void setTvVersion() {
        // The locally held flag is shown first, so the row has a state before the network answers;
        // the callback below then overwrites it.
        showVersion(StatusUtils.Instance().isHaveUpdating());
        updateUtils = new UpdateUtils(this);
        llVersion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateUtils.diyUpdate(false);
            }
        });

        OkgoRequest.getVersion(new ResultGsonCallback<VersionUpdateInfo>(VersionUpdateInfo.class) {
            @Override
            public void onResultObject(VersionUpdateInfo bean) {
                // Whatever the server reports replaces the initial state, so the row can become
                // enabled or disabled after the screen appears.
                showVersion(bean.isHaveUpdating());
            }
        });
    }

    private void showVersion(boolean status) {
        // Disabling the frame stops its click listener from firing, so diyUpdate runs only while
        // the update marker is visible.
        if (status) {
            tvVersionShow.setVisibility(View.VISIBLE);
            llVersion.setEnabled(true);
        } else {
            tvVersionShow.setVisibility(View.GONE);
            llVersion.setEnabled(false);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a result of OK with request code 100 closes this screen; every other result is
        // ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 100) {
                finish();
            }
        }
    }

    /**
     * Static, and it holds the activity only through a weak reference, so the running task does
     * not keep a closed screen in memory.
     */
    private static class MyAsyncTask extends AsyncTask<Void, Void, Void> {
        private WeakReference<SettingActivity> activityWeakReference;

        MyAsyncTask(SettingActivity activity) {
            activityWeakReference = new WeakReference<>(activity);
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // Glide requires clearDiskCache to run off the main thread, which is why it sits in
            // doInBackground.
            Glide.get(activityWeakReference.get()).clearDiskCache();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            SettingActivity activity = activityWeakReference.get();
            // If the screen was collected or is closing, the toast and the text update are
            // skipped, so no views of a dead screen are touched.
            if (activity == null || activity.isFinishing()) {
                return;
            }
            ToastUtils.showToast(activity, "清理成功");
            // The size is read again after the clear, so the label shows what is left on disk.
            activity.tvCache.setText("当前使用：" + GlideCacheUtil.getInstance().getCacheSize(activity));
        }
    }
}
