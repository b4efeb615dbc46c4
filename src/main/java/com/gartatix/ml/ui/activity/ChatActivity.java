/*
 * Runs one conversation screen. Messages queried from the IM service for userId are listed, and
 * text, quick replies and voice recordings are sent through that service and appended. initView
 * sets userId and the message list, which initData and the senders rely on; initData then fetches
 * the other user's profile for the header. onViewClicked dispatches by view id, mostly toggling
 * panels, chaining the gift requests or gating contact details behind VIP.
 */
package com.gartatix.ml.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dd.ShadowLayout;
import com.gartatix.ml.R;
import com.gartatix.ml.api.ApiManager;
import com.gartatix.ml.api.ToastCallback;
import com.gartatix.ml.bean.UserInfoBean;
import com.gartatix.ml.ui.activity.base.BaseActivity;
import com.gartatix.ml.util.GsonUtil;
import com.gartatix.ml.util.TextUtil;
import com.gartatix.ml.util.ToastUtils;
import com.gartatix.ml.util.UserUtils;
import com.gartatix.ml.util.adapter.CommonAdapter;
import com.gartatix.ml.util.adapter.MultiItemTypeAdapter;
import com.gartatix.ml.util.adapter.base.ViewHolder;
import com.gartatix.ml.util.audio.ChatAudioRecorderButton;
import com.gartatix.ml.util.glide.GlideUtil;
import com.gartatix.ml.view.CircleImageView;
import com.gartatix.ml.view.LoadingEmptyLayout;
import com.gartatix.ml.view.dialog.MyConfirm2Dialog;
import com.lqr.emoji.EmotionLayout;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.google.gson.JsonParser;
import com.opensource.svgaplayer.SVGAImageView;

import java.io.File;
import java.util.Arrays;
import java.util.List;

/**
 * The conversation with the user of the extra "userId".
 */
public class ChatActivity extends BaseActivity {
    @BindView(R.id.gift_contend_img)
    ImageView giftContentIV;
    @BindView(R.id.tv_chat_title)
    TextView tvChatTitle;
    @BindView(R.id.rcy_chat)
    RecyclerView rcyChat;
    @BindView(R.id.iv_chat_voice)
    ImageView ivChatVoice;
    @BindView(R.id.iv_chat_emo)
    ImageView ivChatEmo;
    @BindView(R.id.iv_chat_add)
    ImageView ivChatAdd;
    @BindView(R.id.et_chat_input)
    EditText etChatInput;
    /**
     * The input bar's recorder, swapped with the text field by the voice button; it shares
     * recordListener with btChatRecord.
     */
    @BindView(R.id.bt_chat_voice)
    ChatAudioRecorderButton btChatVoice;
    @BindView(R.id.elEmotion)
    EmotionLayout elEmotion;
    @BindView(R.id.ll_input_content)
    LinearLayout llInputContent;
    @BindView(R.id.bt_send_message)
    Button btSendMessage;
    @BindView(R.id.srl_chat)
    SwipeRefreshLayout srlChat;
    /**
     * The pillow-talk panel, toggled by the voice image; its recorder is btChatRecord.
     */
    @BindView(R.id.fl_pillow_talk)
    FrameLayout flPillowTalk;
    /**
     * Shows the elapsed recording time; recordListener resets and starts it for each recording.
     */
    @BindView(R.id.chronometer)
    Chronometer chronometer;
    @BindView(R.id.bt_chat_record)
    ChatAudioRecorderButton btChatRecord;
    @BindView(R.id.rcy_message)
    RecyclerView rcyMessage;
    @BindView(R.id.iv_user_icon)
    CircleImageView ivUserIcon;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.ll_message)
    LinearLayout llMessage;
    @BindView(R.id.rcy_revert)
    RecyclerView rcyRevert;
    /**
     * Quick-reply panel; picking a reply sends it and hides this panel again.
     */
    @BindView(R.id.fl_revert)
    FrameLayout flRevert;
    @BindView(R.id.ll_input_pool)
    LinearLayout llInputPool;
    @BindView(R.id.tv_line)
    TextView tvLine;
    @BindView(R.id.iv_gift)
    SVGAImageView ivGift;
    /**
     * Shows x followed by the count of gifts sent from this screen.
     */
    @BindView(R.id.tv_gift_number)
    TextView tvGiftNumber;
    @BindView(R.id.ll_gift)
    FrameLayout llGift;
    @BindView(R.id.cm_gift)
    Chronometer cmGift;
    @BindView(R.id.iv_host_level)
    ImageView iv_host_level;
    @BindView(R.id.recy_dt)
    RecyclerView recy_dt;
    @BindView(R.id.tv_city)
    TextView tv_city;
    @BindView(R.id.tv_down_or_up_str)
    TextView tv_down_or_up_str;
    @BindView(R.id.tv_down_or_up)
    TextView tv_down_or_up;
    @BindView(R.id.ll_up_or_down)
    View ll_up_or_down;
    @BindView(R.id.tv_line_info)
    TextView tv_line_info;
    /**
     * Passed to LoadCallback for the user fetch, and switched to content once the user is shown.
     */
    @BindView(R.id.loading_tr)
    LoadingEmptyLayout loading_tr;
    /**
     * Prompt card that the close button hides for the rest of this screen's life.
     */
    @BindView(R.id.chat_shadow_container)
    ShadowLayout mShadow;
    @BindView(R.id.chat_distance_tv)
    TextView distanceTv;
    @BindView(R.id.chat_luck_svg)
    SVGAImageView luckSVG;

    /**
     * Read from the launching extra; it keys both the stored messages and every server call here.
     */
    private String userId;
    /**
     * Null until the user info answer arrives, which is why the contact buttons check it.
     */
    private UserInfoBean user;
    /**
     * The list the IM service returns, which is also the chat adapter's data, so send appends to
     * it and notifies.
     */
    private List<MsgService.Message> messages;
    /**
     * Counts only sends made while this activity lives; each new instance starts again at 0.
     */
    private int giftsSent;

    /**
     * Launches the chat with the given user id as the userId extra that initView reads.
     */
    public static void start(Activity activity, String userId) {
        activity.startActivity(new Intent(activity, ChatActivity.class).putExtra("userId", userId));
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_chat;
    }

    @Override
    public void initView() {
        userId = getIntent().getStringExtra("userId");
        // Loaded before the adapter is built, since the adapter holds this same list.
        messages = NIMClient.getService(MsgService.class).queryMessages(userId);
        srlChat.setEnabled(false);//会话都在本地
        rcyChat.setLayoutManager(new LinearLayoutManager(this));
        // Rows use the platform's one-line list item, showing only each message's text.
        rcyChat.setAdapter(new CommonAdapter<MsgService.Message>(this, android.R.layout.simple_list_item_1, messages) {
            @Override
            protected void convert(ViewHolder holder, MsgService.Message message, int position) {
                holder.setText(android.R.id.text1, message.text);
            }
        });
        // Emoji picked in the emotion panel go into the text input.
        elEmotion.attachEditText(etChatInput);
        // Both recorder buttons (the input's and pillow talk's) send their recording; the chronometer runs meanwhile.
        ChatAudioRecorderButton.RecordListener recordListener = new ChatAudioRecorderButton.RecordListener() {
            @Override
            public void onStart() {
                // Resetting the base to now makes the chronometer count from 00:00 for each
                // recording.
                chronometer.setBase(SystemClock.elapsedRealtime());
                chronometer.start();
            }

            @Override
            public void onFinish(File file, int seconds) {
                chronometer.stop();
                // The text is the voice marker plus the length, so a 5-second recording gives the
                // marker followed by 5″, sent with the file.
                send("[语音] " + seconds + "″", file);
            }
        };
        btChatVoice.setRecordListener(recordListener);
        btChatRecord.setRecordListener(recordListener);
        // Quick replies come from the chat_reverts string array, in resource order.
        final List<String> reverts = Arrays.asList(getResources().getStringArray(R.array.chat_reverts));
        CommonAdapter<String> revertAdapter = new CommonAdapter<String>(this, android.R.layout.simple_list_item_1, reverts) {
            @Override
            protected void convert(ViewHolder holder, String text, int position) {
                holder.setText(android.R.id.text1, text);
            }
        };
        revertAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                send(reverts.get(position), null);
                flRevert.setVisibility(View.GONE);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        rcyRevert.setLayoutManager(new LinearLayoutManager(this));
        rcyRevert.setAdapter(revertAdapter);
    }

    /** Sends the text (a voice message's with its recording) through the IM service and lists it. */
    private void send(String text, File audio) {
        messages.add(NIMClient.getService(MsgService.class).sendMessage(userId, text, audio));
        // The index is size - 1 after the add: with 3 messages held, the new one is added and
        // notified at position 3.
        rcyChat.getAdapter().notifyItemInserted(messages.size() - 1);
    }

    /** Sends the first gift of the server's list to the user; the gift panel counts those sent here. */
    private void sendGift() {
        // The send request is issued only from inside the list's success callback; a failure at
        // either step shows a toast and stops there.
        ApiManager.getGiftList(new ToastCallback(this) {
            @Override
            public void onSuccess(String data) {
                // Expects data to be a JSON array of objects: for [{"giftId":7}, ...] the id sent
                // is 7.
                int giftId = JsonParser.parseString(data).getAsJsonArray().get(0).getAsJsonObject().get("giftId").getAsInt();
                ApiManager.sendGift(userId, giftId, new ToastCallback(ChatActivity.this) {
                    @Override
                    public void onSuccess(String data) {
                        // Pre-increment, so the first success shows x1 and the third shows x3.
                        tvGiftNumber.setText("x" + ++giftsSent);
                        llGift.setVisibility(View.VISIBLE);
                        // Restarting from now times how long ago the latest gift went out.
                        cmGift.setBase(SystemClock.elapsedRealtime());
                        cmGift.start();
                    }
                });
            }
        });
    }

    @Override
    public void initData() {
        ApiManager.getUserInfo(userId, new LoadCallback(loading_tr) {
            @Override
            public void onSuccess(String data) {
                // GsonUtil turns the data into the profile kept in user for later contact lookups.
                user = GsonUtil.GsonToBean(data, UserInfoBean.class);
                tvChatTitle.setText(user.getNickName());
                tvUserName.setText(user.getNickName());
                tv_city.setText(user.getCity());
                GlideUtil.loadUserHeaderImage(user.getIcon(), ChatActivity.this, ivUserIcon);
                // A missing host level is mapped to level 0 before UserUtils picks the star image.
                iv_host_level.setImageResource(UserUtils.getStartLevel(user.getHostUserLevelVo() == null ? 0 : user.getHostUserLevelVo().getLevel()));
                loading_tr.showContent();
            }
        });
    }

    public void onViewClicked(View view) {
        // Each id does one thing; ids not listed are ignored.
        switch (view.getId()) {
            case R.id.iv_chat_back:
                finish();
                break;
            case R.id.iv_other_more:
                HostProfileActivity.start(this, userId);
                break;
            case R.id.bt_send_message:
                String text = etChatInput.getText().toString();
                // Nothing is sent or cleared when TextUtil.isNull holds for the input.
                if (TextUtil.isNull(text)) return;
                send(text, null);
                // Cleared only after send, so the text is read first.
                etChatInput.setText("");
                break;
            case R.id.iv_chat_voice:
                // Toggling both swaps the text field and the voice button, as long as exactly one
                // of them starts visible.
                toggle(etChatInput);
                toggle(btChatVoice);
                break;
            case R.id.iv_chat_emo:
                toggle(elEmotion);
                break;
            case R.id.tv_revert:
                toggle(flRevert);
                break;
            case R.id.iv_chat_add:
                toggle(llInputPool);
                break;
            case R.id.chat_voice_img:
                toggle(flPillowTalk);
                break;
            case R.id.iv_start_gift:
                sendGift();
                break;
            case R.id.chat_prompt_close:
                mShadow.setVisibility(View.GONE);
                break;
            case R.id.chat_wlook_img:
                // Does nothing until the user info has loaded.
                if (user != null) lookContact(this, "微信：" + user.getWx());
                break;
            case R.id.chat_qlook_img:
                if (user != null) lookContact(this, "QQ：" + user.getQq());
                break;
        }
    }

    /**
     * VISIBLE goes to GONE; GONE or INVISIBLE goes to VISIBLE.
     */
    private static void toggle(View view) {
        view.setVisibility(view.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    /** A VIP sees the contact; anyone else is offered the VIP center. */
    public static void lookContact(final Activity activity, String contact) {
        // The check is UserUtils.isVipUser(), independent of which contact is asked for.
        if (UserUtils.isVipUser()) {
            ToastUtils.showToast(activity, contact);
            return;
        }
        // The cancel button gets a null listener; only the positive one opens the VIP center.
        new MyConfirm2Dialog(activity).builder().setMsg("开通VIP即可查看TA的联系方式")
                .setPositive("开通VIP", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        VipCenterActivity.start(activity);
                    }
                }).setNegative("取消", null).show();
    }
}
