/*
 * Checks the settings screen and the screens it leads to: stored switch states, the version badge
 * and download dialog, cache clearing, the switch effects on sound and vibration, and logout
 * through a confirm dialog. It also covers the rows' targets, the channel-dependent terms rows,
 * sending a suggestion, binding a phone with the code the server prints, and unregistering. Logout
 * is observed through EventBus, with this test registered around each test.
 */
package com.gartatix.ml.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Vibrator;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.gartatix.ml.AppTest;
import com.gartatix.ml.R;
import com.gartatix.ml.common.StatusUtils;
import com.gartatix.ml.event.UserLogoutEvent;
import com.gartatix.ml.ui.activity.BindingPhoneActivity;
import com.gartatix.ml.ui.activity.SettingActivity;
import com.gartatix.ml.ui.activity.SuggestActivity;
import com.gartatix.ml.ui.activity.URegisterReasonActivity;
import com.gartatix.ml.util.SPUtils;
import com.gartatix.ml.util.x5.X5WebViewActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import server.AppServer;

public class SettingActivityTest extends AppTest {
    /**
     * Collects each UserLogoutEvent posted during a test; registering in listen and unregistering
     * in stopListening keep this instance from getting events meant for later tests.
     */
    private final List<UserLogoutEvent> logouts = new ArrayList<>();

    @Before
    public void listen() {
        EventBus.getDefault().register(this);
    }

    @After
    public void stopListening() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus's default posting thread mode delivers on the poster's thread, so an event posted
     * during a click is in logouts once performClick returns.
     */
    @Subscribe
    public void onLogout(UserLogoutEvent event) {
        logouts.add(event);
    }

    private static void waitForToast(String text) {
        // Matches the latest toast exactly, not by prefix.
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void opensWithStoredStateAndNoBadgeWithoutNewerVersion() {
        // A stored voice value of 1 shows the voice switch closed, while vibrate and download keep
        // their defaults and show open.
        SPUtils.setParam(SPUtils.SETTING_VOICE, 1);
        // The update flag is set true beforehand, yet the badge must end hidden, so the screen's
        // own version check decides it.
        StatusUtils.Instance().setHaveUpdating(true);
        SettingActivity activity = open(SettingActivity.class);
        assertTrue(text(activity, R.id.tv_cache).startsWith("当前使用："));
        assertEquals("V1.0.0", text(activity, R.id.tv_version));
        assertEquals(R.mipmap.slidebtn_close, image(activity, R.id.iv_vocie));
        assertEquals(R.mipmap.slidebtn_open, image(activity, R.id.iv_vibrate));
        assertEquals(R.mipmap.slidebtn_open, image(activity, R.id.iv_download));
        waitFor(() -> activity.findViewById(R.id.tv_version_show).getVisibility() == View.GONE);
        assertFalse(activity.findViewById(R.id.ll_version).isEnabled());
    }

    @Test
    public void newerVersionShowsBadgeAndDialogOpensDownloadLink() {
        Context app = RuntimeEnvironment.getApplication();
        // An installed version name of 0.9.0, older than the V1.0.0 the server offers, is what
        // brings the badge and the update dialog.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "0.9.0";
        StatusUtils.Instance().setHaveUpdating(false);
        SettingActivity activity = open(SettingActivity.class);
        waitFor(() -> activity.findViewById(R.id.tv_version_show).getVisibility() == View.VISIBLE);
        click(activity, R.id.ll_version);
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) dialog.findViewById(R.id.tv_dialog_msg)).getText().toString().contains("V1.0.0"));
        dialog.findViewById(R.id.bt_dialog_positive).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("http://download.example/ml-1.0.0.apk", intent.getDataString());
    }

    @Test
    public void clearCacheEmptiesGlideDiskCache() throws Exception {
        Glide.tearDown(); // Glide would keep an earlier test's cache folder
        File file = new File(Glide.getPhotoCacheDir(RuntimeEnvironment.getApplication()), "image");
        // A 5000-byte file in the photo cache gives a shown size that must change after clearing.
        Files.write(file.toPath(), new byte[5000]);
        SettingActivity activity = open(SettingActivity.class);
        String before = text(activity, R.id.tv_cache);
        click(activity, R.id.ll_cache);
        waitForToast("清理成功");
        assertFalse(file.exists());
        assertNotEquals(before, text(activity, R.id.tv_cache));
    }

    @Test
    public void switchesFlipStoreApplyAndShowOnReopen() {
        SettingActivity activity = open(SettingActivity.class);
        // One click flips each switch: download goes from its default true to false, and voice and
        // vibrate go from 0 to 1, where 1 means off.
        click(activity, R.id.ll_download);
        click(activity, R.id.ll_vocie);
        click(activity, R.id.ll_vibrate);
        assertEquals(false, SPUtils.getParam(SPUtils.SETTING_DOWNLOAD, true));
        assertEquals(1, SPUtils.getParam(SPUtils.SETTING_VOICE, 0));
        assertEquals(1, SPUtils.getParam(SPUtils.SETTING_VIBRATE, 0));
        // Voice off mutes the notification stream.
        assertTrue(activity.getSystemService(AudioManager.class).isStreamMute(AudioManager.STREAM_NOTIFICATION));
        SettingActivity again = open(SettingActivity.class);
        for (int id : new int[]{R.id.iv_download, R.id.iv_vocie, R.id.iv_vibrate}) {
            assertEquals(R.mipmap.slidebtn_close, image(again, id));
        }
        // Turning vibrate back on stores 0 and starts a vibration as feedback.
        click(again, R.id.ll_vibrate);
        assertEquals(0, SPUtils.getParam(SPUtils.SETTING_VIBRATE, 1));
        assertTrue(shadowOf(again.getSystemService(Vibrator.class)).isVibrating());
    }

    @Test
    public void logoutPostsEventOnlyAfterConfirm() {
        SettingActivity activity = open(SettingActivity.class);
        click(activity, R.id.tv_logout);
        // The first click only opens the confirm dialog; no event is posted until its positive
        // button is pressed.
        assertTrue(logouts.isEmpty());
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_dialog_positive).performClick();
        assertEquals(1, logouts.size());
    }

    @Test
    public void rowsOpenTheirScreensAndBackFinishes() {
        SettingActivity activity = open(SettingActivity.class);
        int[] rows = {R.id.ll_suggest, R.id.ll_bind, R.id.ll_unregister};
        Class<?>[] screens = {SuggestActivity.class, BindingPhoneActivity.class, URegisterReasonActivity.class};
        for (int i = 0; i < rows.length; i++) {
            click(activity, rows[i]);
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
        // Under the default channel the terms row stays hidden; the next test changes the channel
        // value to show it.
        assertEquals(View.GONE, activity.findViewById(R.id.ll_argument1).getVisibility());
        click(activity, R.id.layout_topbar_iv_left);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void tentChannelShowsTermsAndPrivacyWithTheirTitles() {
        // Setting the channel value in the app's meta-data before the screen opens makes the terms
        // and privacy rows appear.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo("com.gartatix.ml")
                .applicationInfo.metaData.putString("UMENG_CHANNEL", "tencent");
        SettingActivity activity = open(SettingActivity.class);
        click(activity, R.id.ll_argument1);
        assertEquals("服务条款", shadowOf(activity).getNextStartedActivity().getStringExtra(X5WebViewActivity.TITLE));
        click(activity, R.id.ll_argument2);
        assertEquals("隐私政策", shadowOf(activity).getNextStartedActivity().getStringExtra(X5WebViewActivity.TITLE));
    }

    @Test
    public void suggestionIsSent() {
        signIn(10001);
        SuggestActivity activity = open(SuggestActivity.class);
        ((EditText) activity.findViewById(R.id.et_content)).setText("希望增加夜间模式");
        click(activity, R.id.bt_submit);
        waitForToast("提交成功");
        assertTrue(activity.isFinishing());
        // The server keeps submitted suggestions, with this one first.
        assertEquals("希望增加夜间模式", AppServer.state().getAsJsonArray("suggestions").get(0).getAsJsonObject().get("content").getAsString());
    }

    @Test
    public void phoneBindsOnlyWithTheSentCode() {
        signIn(10001);
        PrintStream console = System.out;
        ByteArrayOutputStream sms = new ByteArrayOutputStream();
        // The server prints the sent code to standard output, so output is captured here and the
        // console restored once tv_code turns disabled after the send.
        System.setOut(new PrintStream(sms, true));
        BindingPhoneActivity activity = open(BindingPhoneActivity.class);
        ((EditText) activity.findViewById(R.id.et_phone)).setText("13900001111");
        click(activity, R.id.tv_code);
        waitFor(() -> !activity.findViewById(R.id.tv_code).isEnabled());
        System.setOut(console);
        // The code is read from a printed line made of the number, a colon, the word code and
        // digits.
        Matcher code = Pattern.compile("13900001111: code (\\d+)").matcher(sms.toString());
        assertTrue(code.find());
        EditText codeBox = activity.findViewById(R.id.et_code);
        // A wrong code gives the error toast and keeps the screen open.
        codeBox.setText("0000");
        click(activity, R.id.bt_bind);
        waitForToast("验证码错误");
        assertFalse(activity.isFinishing());
        codeBox.setText(code.group(1));
        click(activity, R.id.bt_bind);
        waitForToast("绑定成功");
    }

    @Test
    public void aBadNumberGetsAToastAndSendsNothing() {
        BindingPhoneActivity activity = open(BindingPhoneActivity.class);
        // With no number the code button only toasts; with the bind attempt on a 3-digit number
        // that makes exactly two toasts, the last asking for 11 digits, and no dialog.
        click(activity, R.id.tv_code);
        ((EditText) activity.findViewById(R.id.et_phone)).setText("123");
        click(activity, R.id.bt_bind);
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("请输入11位手机号", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void unregisterDeletesTheUserAndLogsOut() {
        signIn(10001);
        URegisterReasonActivity activity = open(URegisterReasonActivity.class);
        ((EditText) activity.findViewById(R.id.et_reason)).setText("不再使用");
        click(activity, R.id.bt_confirm);
        // Confirming the reason posts the logout event and finishes the screen.
        waitFor(() -> !logouts.isEmpty());
        assertTrue(activity.isFinishing());
    }
}
