package com.gartatix.ml.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.gartatix.ml.AppTest;
import com.gartatix.ml.R;
import com.gartatix.ml.ui.activity.ChatActivity;
import com.gartatix.ml.ui.activity.HostProfileActivity;
import com.gartatix.ml.ui.activity.VipCenterActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class ChatActivityTest extends AppTest {

    private ChatActivity activity;

    private void open() {
        signIn(10001);
        activity = Robolectric.buildActivity(ChatActivity.class, new Intent().putExtra("userId", "10002")).setup().get();
        waitFor(() -> activity.findViewById(R.id.loading_tr).getVisibility() == View.GONE);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsTheUserAndSendsTypedText() {
        open();
        assertEquals("阿杰", ((TextView) activity.findViewById(R.id.tv_chat_title)).getText());
        assertEquals("上海市", ((TextView) activity.findViewById(R.id.tv_city)).getText());
        assertEquals(R.mipmap.level_3, shadowOf(((ImageView) activity.findViewById(R.id.iv_host_level)).getDrawable()).getCreatedFromResId());
        MsgService msgService = NIMClient.getService(MsgService.class);
        int before = msgService.queryMessages("10002").size();
        EditText input = activity.findViewById(R.id.et_chat_input);
        input.setText("  ");
        click(R.id.bt_send_message);
        assertEquals(before, msgService.queryMessages("10002").size());
        input.setText("你好");
        click(R.id.bt_send_message);
        List<String> sent = msgService.queryMessages("10002");
        assertEquals(before + 1, sent.size());
        assertEquals("你好", sent.get(before));
        assertEquals(before + 1, ((RecyclerView) activity.findViewById(R.id.rcy_chat)).getAdapter().getItemCount());
        assertEquals("", input.getText().toString());
    }

    @Test
    public void voiceEmojiAndRevertTogglePanels() {
        open();
        click(R.id.iv_chat_voice);
        assertEquals(View.GONE, activity.findViewById(R.id.et_chat_input).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.bt_chat_voice).getVisibility());
        click(R.id.iv_chat_emo);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.elEmotion).getVisibility());
        click(R.id.tv_revert);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fl_revert).getVisibility());
    }

    @Test
    public void wxLookShowsContactToVipElseOffersVip() {
        open();
        click(R.id.chat_wlook_img);
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_dialog_positive).performClick();
        assertEquals(VipCenterActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        signIn(10002);
        click(R.id.chat_wlook_img);
        assertEquals("微信：ajie_wx", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void moreOpensTheProfileAndBackCloses() {
        open();
        click(R.id.iv_other_more);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(HostProfileActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("10002", intent.getStringExtra("userId"));
        click(R.id.iv_chat_back);
        assertTrue(activity.isFinishing());
    }
}
