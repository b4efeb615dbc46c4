/*
 * Tests the single-field editor for a nickname (type 3) or a signature (type 4). The helpers open
 * the activity with a type extra, type into the field and tap the top bar's right button to save.
 * A successful save must trim the text, finish with RESULT_OK and the text in editInfo, and update
 * the local user and, for nicknames, NIM. The refusal tests cover blank text, a non-VIP nickname
 * and a server rejection, each leaving the stored values unchanged.
 */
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

    private static Activity open(int type) {
        // The intent names the component explicitly and carries only the type extra, which selects
        // the field and title.
        return Robolectric.buildActivity(EditTextActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                EditTextActivity.class).putExtra("type", type)).setup().get();
    }

    private static void save(Activity a, int editId, String text) {
        ((EditText) a.findViewById(editId)).setText(text);
        click(a, R.id.layout_topbar_tv_right);
    }

    /**
     * The text is padded with spaces before saving, so the result extra must be the trimmed value.
     */
    private static void saves(int type, int editId, String title, String stored, String text) {
        Activity a = open(type);
        assertEquals(title, text(a, R.id.layout_topbar_tv_title));
        assertEquals(stored, text(a, editId));
        save(a, editId, " " + text + " ");
        // The result is read only after the activity is finishing, because it is set as part of a
        // successful save.
        waitFor(a::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals(text, shadowOf(a).getResultIntent().getStringExtra("editInfo"));
    }

    @Test
    public void vipSavesNickname() {
        signIn(10002);
        saves(3, R.id.et_nickname, "修改昵称", "阿杰", "阿杰2");
        assertEquals("阿杰2", UserUtils.getUserInfo().getNickName());
        // A saved nickname is also written to the NIM user profile's Name field.
        assertEquals("阿杰2", NIMClient.getService(UserService.class).getUserInfo(UserInfoFieldEnum.Name));
    }

    @Test
    public void anyoneSavesSignature() {
        signIn(10001);
        saves(4, R.id.et_signature, "个性签名", "今天也要开心", "新签名");
        assertEquals("新签名", UserUtils.getUserInfo().getSignature());
    }

    @Test
    public void blankIsRefusedAndNotSent() {
        signIn(10002);
        // Whitespace-only text counts as blank, just like the empty signature below.
        save(open(3), R.id.et_nickname, "  ");
        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());
        save(open(4), R.id.et_signature, "");
        assertEquals("签名不能为空", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog()); // no loading dialog: nothing sent
    }

    @Test
    public void nonVipNicknameLeadsToVipCenter() {
        signIn(10001);
        Activity a = open(3);
        save(a, R.id.et_nickname, "新名");
        // Waits until the latest dialog has bt_dialog_positive, so a dialog shown earlier during
        // the save does not satisfy the check.
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.bt_dialog_positive) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("开通VIP才能修改昵称", ((TextView) dialog.findViewById(R.id.tv_dialog_msg)).getText().toString());
        dialog.findViewById(R.id.bt_dialog_positive).performClick();
        assertEquals(VipCenterActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // The refusal leaves 10001's stored nickname unchanged.
        assertEquals("小鹿", UserUtils.getUserInfo().getNickName());
    }

    @Test
    public void otherFailureShowsTheServersMessageAndKeepsTheUser() {
        signIn(10001);
        // Without the token the server refuses the save, and the toast shows the server's own
        // message.
        SPUtils.removeParam(SPUtils.TOKEN);
        save(open(4), R.id.et_signature, "新签名");
        waitFor(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("今天也要开心", UserUtils.getUserInfo().getSignature());
    }

    @Test
    public void backHidesKeyboardAndCloses() {
        // Both left top-bar controls, the icon and the text, must hide the keyboard and close the
        // editor.
        for (int id : new int[]{R.id.layout_topbar_iv_left, R.id.layout_topbar_tv_left}) {
            Activity a = open(3);
            InputMethodManager imm = (InputMethodManager) a.getSystemService(Context.INPUT_METHOD_SERVICE);
            // The keyboard is shown first, so the check below proves that closing hid it.
            imm.showSoftInput(a.findViewById(R.id.et_nickname), 0);
            click(a, id);
            assertTrue(a.isFinishing());
            assertFalse(shadowOf(imm).isSoftInputVisible());
        }
    }
}
