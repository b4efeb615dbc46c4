/*
 * Tests the one-to-one chat screen, seen by user 10001 while talking to user 10002. Every test
 * calls open() first, and later lookups use the activity it stores. Sent messages are checked
 * through the NIM MsgService history for "10002", and gift spending through AppServer's JSON
 * state. Touch and timing use Robolectric's main looper: idleFor advances simulated time, and
 * MotionEvents are dispatched directly to the record button.
 */
package com.gartatix.ml.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.EditText;

import com.gartatix.ml.AppTest;
import com.gartatix.ml.R;
import com.gartatix.ml.ui.activity.ChatActivity;
import com.gartatix.ml.ui.activity.HostProfileActivity;
import com.gartatix.ml.ui.activity.VipCenterActivity;
import com.google.gson.JsonObject;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.List;

import server.AppServer;

public class ChatActivityTest extends AppTest {

    /**
     * Replaced by each open() call; the voice test reopens mid-test, so its later assertions read
     * the new activity.
     */
    private ChatActivity activity;

    private void open() {
        signIn(10001);
        activity = Robolectric.buildActivity(ChatActivity.class, new Intent().putExtra("userId", "10002")).setup().get();
        // The hidden loading_tr view is taken as the sign that the chat partner's data has
        // arrived.
        waitFor(() -> activity.findViewById(R.id.loading_tr).getVisibility() == View.GONE);
    }

    @Test
    public void showsTheUserAndSendsTypedText() {
        open();
        assertEquals("阿杰", text(activity, R.id.tv_chat_title));
        assertEquals("上海市", text(activity, R.id.tv_city));
        assertEquals(R.mipmap.level_3, image(activity, R.id.iv_host_level));
        MsgService msgService = NIMClient.getService(MsgService.class);
        // Counts are compared against this starting size, so the test does not depend on how many
        // messages the history already holds.
        int before = msgService.queryMessages("10002").size();
        EditText input = activity.findViewById(R.id.et_chat_input);
        // Whitespace-only input must not be sent: the history size stays at before.
        input.setText("  ");
        click(activity, R.id.bt_send_message);
        assertEquals(before, msgService.queryMessages("10002").size());
        input.setText("你好");
        click(activity, R.id.bt_send_message);
        List<MsgService.Message> sent = msgService.queryMessages("10002");
        assertEquals(before + 1, sent.size());
        // The new message sits at index before, so it was appended at the end of the history.
        assertEquals("你好", sent.get(before).text);
        // The chat list shows one item per stored message, the new one included.
        assertEquals(before + 1, ((RecyclerView) activity.findViewById(R.id.rcy_chat)).getAdapter().getItemCount());
        assertEquals("", input.getText().toString());
    }

    /**
     * Newest message to 10002; with an empty history, sent.size() - 1 is -1 and get throws.
     */
    private static MsgService.Message last() {
        List<MsgService.Message> sent = NIMClient.getService(MsgService.class).queryMessages("10002");
        return sent.get(sent.size() - 1);
    }

    private static void press(View view, int action) {
        // Only the action matters to the record button, so down time is 0 and the coordinates and
        // meta state are 0.
        view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, 0, 0, 0));
    }

    @Test
    public void pillowTalkRecordsWhileHeldAndSendsTheVoiceMessageWhichStays() {
        open();
        // Switching to voice input shows bt_chat_voice; the add panel's voice icon then reveals
        // the record button checked below.
        click(activity, R.id.iv_chat_voice);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.bt_chat_voice).getVisibility());
        click(activity, R.id.iv_chat_add);
        click(activity, R.id.chat_voice_img);
        View record = activity.findViewById(R.id.bt_chat_record);
        assertTrue(record.isShown());
        Chronometer chronometer = activity.findViewById(R.id.chronometer);
        press(record, MotionEvent.ACTION_DOWN);
        // The running state is read from Chronometer's private mStarted field through reflection,
        // to prove ACTION_DOWN started the timer.
        assertTrue(ReflectionHelpers.<Boolean>getField(chronometer, "mStarted"));
        // Advancing simulated time by 3200 ms gives the 3″ in the message text, so the length is
        // shown in whole seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3200));
        press(record, MotionEvent.ACTION_UP);
        assertFalse(ReflectionHelpers.<Boolean>getField(chronometer, "mStarted"));
        assertEquals("[语音] 3″", last().text);
        // The recorded audio file lives directly in the activity's cache directory.
        assertEquals(activity.getCacheDir(), last().audio.getParentFile());
        // Reopening builds a fresh activity, so the voice row still showing proves the message was
        // stored, not just drawn.
        open();
        assertTrue(visibleTexts(layout(activity.findViewById(R.id.rcy_chat))).contains("[语音] 3″"));
    }

    @Test
    public void aTappedEmojiGoesIntoTheInputAtTheCursor() {
        open();
        click(activity, R.id.iv_chat_emo);
        EditText input = activity.findViewById(R.id.et_chat_input);
        input.setText("你好");
        // With the cursor after the first character, the first emoji in elEmotion must land
        // between the two characters, not at the end.
        input.setSelection(1);
        ((ViewGroup) activity.findViewById(R.id.elEmotion)).getChildAt(0).performClick();
        assertEquals("你😀好", input.getText().toString());
    }

    @Test
    public void aQuickReplyIsSentAndClosesThePanel() {
        open();
        click(activity, R.id.tv_revert);
        // Laying out the quick-reply list creates its row views; getChildAt(1), the second reply,
        // would otherwise be null.
        layout(activity.findViewById(R.id.rcy_revert));
        ((RecyclerView) activity.findViewById(R.id.rcy_revert)).getChildAt(1).performClick();
        assertEquals("在吗？", last().text);
        // Sending a quick reply also hides its panel, fl_revert.
        assertEquals(View.GONE, activity.findViewById(R.id.fl_revert).getVisibility());
    }

    @Test
    public void giftsCostGoldAndCountUntilTheGoldIsShort() {
        open();
        click(activity, R.id.iv_chat_add);
        click(activity, R.id.iv_start_gift);
        // Each tap sends one gift and the counter reads x1, then x2; waitFor bridges the server
        // round trip.
        waitFor(() -> "x1".equals(text(activity, R.id.tv_gift_number)));
        click(activity, R.id.iv_start_gift);
        waitFor(() -> "x2".equals(text(activity, R.id.tv_gift_number)));
        assertTrue(activity.findViewById(R.id.ll_gift).isShown());
        // The first entry in the server's users array is read as the sender's wallet.
        JsonObject wallet = AppServer.state().getAsJsonArray("users").get(0).getAsJsonObject().getAsJsonObject("userWallet");
        assertEquals(130, wallet.get("deposit").getAsInt());
        // The server records the gift's total count on the first entry of its gifts array.
        assertEquals(11, AppServer.state().getAsJsonArray("gifts").get(0).getAsJsonObject().get("count").getAsInt());
        // The deposit is cut to 5 directly in server state; the assertions below show that is too
        // little for the gift, so the send is refused and the counter stays at x2.
        wallet.addProperty("deposit", 5);
        click(activity, R.id.iv_start_gift);
        waitFor(() -> "金币不足，请先充值".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("x2", text(activity, R.id.tv_gift_number));
    }

    @Test
    public void wxLookShowsContactToVipElseOffersVip() {
        open();
        click(activity, R.id.chat_wlook_img);
        // For 10001 the tap opens a dialog whose positive button leads to VipCenterActivity.
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_dialog_positive).performClick();
        assertEquals(VipCenterActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // 10002 is the account vipSavesNickname treats as VIP; after switching to it, the same
        // button shows the partner's contact in a toast.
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
        // The profile is opened for the chat partner, passed on as the same string userId.
        assertEquals("10002", intent.getStringExtra("userId"));
        click(activity, R.id.iv_chat_back);
        assertTrue(activity.isFinishing());
    }
}
