package com.gartatix.ml.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.gartatix.ml.AppTest;
import com.gartatix.ml.R;
import com.gartatix.ml.ui.activity.EditTextActivity;
import com.gartatix.ml.ui.activity.VipCenterActivity;
import com.gartatix.ml.util.SPUtils;
import com.gartatix.ml.util.UserUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class EditTextActivityTest extends AppTest {

    private static EditTextActivity open(int type) {
        return Robolectric.buildActivity(EditTextActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EditTextActivity.class).putExtra("type", type)).setup().get();
    }

    private static String title(Activity a) {
        return ((TextView) a.findViewById(R.id.layout_topbar_tv_title)).getText().toString();
    }

    private static void save(Activity a, int editId, String text) {
        ((EditText) a.findViewById(editId)).setText(text);
        click(a, R.id.layout_topbar_tv_right);
    }

    /** Clicks and idles, so that ButterKnife's debouncing lets the next click through. */
    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void assertSavedResult(final Activity a, String text) {
        waitFor(a::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals(text, shadowOf(a).getResultIntent().getStringExtra("editInfo"));
    }

    @Test
    public void vipSavesNickname() {
        signIn(10002);
        EditTextActivity a = open(3);
        assertEquals("修改昵称", title(a));
        assertEquals("阿杰", ((EditText) a.findViewById(R.id.et_nickname)).getText().toString());
        save(a, R.id.et_nickname, " 阿杰2 ");
        assertSavedResult(a, "阿杰2");
        assertEquals("阿杰2", UserUtils.getUserInfo().getNickName());
        assertEquals("阿杰2", NIMClient.getService(UserService.class).getUserInfo(UserInfoFieldEnum.Name));
    }

    @Test
    public void anyoneSavesSignature() {
        signIn(10001);
        EditTextActivity a = open(4);
        assertEquals("个性签名", title(a));
        assertEquals("小贴士：个性签名将显示在首页列表,最多25个字符", ((TextView) a.findViewById(R.id.tv_msg)).getText().toString());
        save(a, R.id.et_signature, "新签名");
        assertSavedResult(a, "新签名");
        assertEquals("新签名", UserUtils.getUserInfo().getSignature());
    }

    @Test
    public void blankIsRefusedAndNotSent() {
        signIn(10002);
        save(open(3), R.id.et_nickname, "  ");
        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());
        save(open(4), R.id.et_signature, "");
        assertEquals("签名不能为空", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog()); // no loading dialog: no request
    }

    @Test
    public void nonVipNicknameLeadsToVipCenterAndOtherFailuresShowTheMessage() {
        signIn(10001);
        EditTextActivity a = open(3);
        save(a, R.id.et_nickname, "新名");
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.bt_dialog_positive) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("开通VIP才能修改昵称", ((TextView) dialog.findViewById(R.id.tv_dialog_msg)).getText().toString());
        dialog.findViewById(R.id.bt_dialog_positive).performClick();
        assertEquals(VipCenterActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertEquals("小鹿", UserUtils.getUserInfo().getNickName());

        SPUtils.setParam(SPUtils.TOKEN, "");
        EditTextActivity b = open(4);
        save(b, R.id.et_signature, "新签名");
        waitFor(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(b.isFinishing());
        assertEquals("今天也要开心", UserUtils.getUserInfo().getSignature());
    }

    @Test
    public void backHidesKeyboardAndCloses() {
        signIn(10002);
        InputMethodManager imm = (InputMethodManager) RuntimeEnvironment.getApplication().getSystemService(Context.INPUT_METHOD_SERVICE);
        for (int id : new int[]{R.id.layout_topbar_iv_left, R.id.layout_topbar_tv_left}) {
            EditTextActivity a = open(3);
            imm.showSoftInput(a.findViewById(R.id.et_nickname), 0);
            click(a, id);
            assertTrue(a.isFinishing());
            assertFalse(shadowOf(imm).isSoftInputVisible());
        }
    }
}
