package com.gartatix.ml.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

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

    @Test
    public void showsTheUserAndSendsTypedText() {
        open();
        assertEquals("阿杰", text(activity, R.id.tv_chat_title));
        assertEquals("上海市", text(activity, R.id.tv_city));
        assertEquals(R.mipmap.level_3, image(activity, R.id.iv_host_level));
        MsgService msgService = NIMClient.getService(MsgService.class);
        int before = msgService.queryMessages("10002").size();
        EditText input = activity.findViewById(R.id.et_chat_input);
        input.setText("  ");
        click(activity, R.id.bt_send_message);
        assertEquals(before, msgService.queryMessages("10002").size());
        input.setText("你好");
        click(activity, R.id.bt_send_message);
        List<String> sent = msgService.queryMessages("10002");
        assertEquals(before + 1, sent.size());
        assertEquals("你好", sent.get(before));
        assertEquals(before + 1, ((RecyclerView) activity.findViewById(R.id.rcy_chat)).getAdapter().getItemCount());
        assertEquals("", input.getText().toString());
    }

    @Test
    public void voiceEmojiAndRevertTogglePanels() {
        open();
        click(activity, R.id.iv_chat_voice);
        assertEquals(View.GONE, activity.findViewById(R.id.et_chat_input).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.bt_chat_voice).getVisibility());
        click(activity, R.id.iv_chat_emo);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.elEmotion).getVisibility());
        click(activity, R.id.tv_revert);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fl_revert).getVisibility());
    }

    @Test
    public void wxLookShowsContactToVipElseOffersVip() {
        open();
        click(activity, R.id.chat_wlook_img);
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_dialog_positive).performClick();
        assertEquals(VipCenterActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        signIn(10002);
        click(activity, R.id.chat_wlook_img);
        assertEquals("微信：ajie_wx", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void moreOpensTheProfileAndBackCloses() {
        open();
        click(activity, R.id.iv_other_more);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(HostProfileActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("10002", intent.getStringExtra("userId"));
        click(activity, R.id.iv_chat_back);
        assertTrue(activity.isFinishing());
    }
}
