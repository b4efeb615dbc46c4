/*
 * Binds the chat screen's views into the fields of a ChatActivity and sends taps on twelve views
 * to the activity's one onViewClicked handler, which tells them apart by the view passed in. The
 * constructor looks up every id under a root view; with the one-argument form the root is the
 * window's decor view. Views that only receive clicks get no field on the activity, and all twelve
 * tapped views are also kept in private fields here so unbind can detach their listeners. unbind
 * clears the activity's fields and those listeners, and may run only once per binding.
 */
package com.gartatix.ml.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd.ShadowLayout;
import com.gartatix.ml.R;
import com.gartatix.ml.util.audio.ChatAudioRecorderButton;
import com.gartatix.ml.view.CircleImageView;
import com.gartatix.ml.view.LoadingEmptyLayout;
import com.lqr.emoji.EmotionLayout;
import com.opensource.svgaplayer.SVGAImageView;

public class ChatActivity_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound flag: set in the constructor and nulled by unbind, so a null here means
   * the bindings are already cleared.
   */
  private ChatActivity target;

  /**
   * These twelve references exist only so unbind can remove the click listeners; none of them is
   * read anywhere else.
   */
  private View ivChatVoiceView;
  private View ivChatEmoView;
  private View ivChatAddView;
  private View btSendMessageView;
  private View chatVoiceImgView;
  private View chatWlookImgView;
  private View chatQlookImgView;
  private View chatPromptCloseView;
  private View ivChatBackView;
  private View ivOtherMoreView;
  private View tvRevertView;
  private View ivStartGiftView;

  @UiThread
  public ChatActivity_ViewBinding(ChatActivity target) {
    // The window's decor view is the root of the whole activity hierarchy, so every id below is
    // searched across the full content of the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatActivity_ViewBinding(final ChatActivity target, View source) {
    this.target = target;

    View view;
    // Butter Knife's findRequiredViewAsType throws IllegalStateException when the id is absent and
    // fails on a type mismatch. The quoted text only names the field in that error, so the layout
    // must contain every id bound here.
    target.giftContentIV = Utils.findRequiredViewAsType(source, R.id.gift_contend_img, "field 'giftContentIV'", ImageView.class);
    target.tvChatTitle = Utils.findRequiredViewAsType(source, R.id.tv_chat_title, "field 'tvChatTitle'", TextView.class);
    target.rcyChat = Utils.findRequiredViewAsType(source, R.id.rcy_chat, "field 'rcyChat'", RecyclerView.class);
    // The view is looked up once and used three ways: cast into the activity field, kept for
    // unbind, and given the click listener. The description string names both the field and the
    // method because a failed lookup breaks both.
    view = Utils.findRequiredView(source, R.id.iv_chat_voice, "field 'ivChatVoice' and method 'onViewClicked'");
    target.ivChatVoice = Utils.castView(view, R.id.iv_chat_voice, "field 'ivChatVoice'", ImageView.class);
    ivChatVoiceView = view;
    // DebouncingOnClickListener drops rapid repeat taps before forwarding to doClick, so a double
    // tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_chat_emo, "field 'ivChatEmo' and method 'onViewClicked'");
    target.ivChatEmo = Utils.castView(view, R.id.iv_chat_emo, "field 'ivChatEmo'", ImageView.class);
    ivChatEmoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_chat_add, "field 'ivChatAdd' and method 'onViewClicked'");
    target.ivChatAdd = Utils.castView(view, R.id.iv_chat_add, "field 'ivChatAdd'", ImageView.class);
    ivChatAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Fields from here are assigned without listeners; the activity handles any interaction with
    // them itself.
    target.etChatInput = Utils.findRequiredViewAsType(source, R.id.et_chat_input, "field 'etChatInput'", EditText.class);
    // btChatVoice and btChatRecord are two different ids that share the ChatAudioRecorderButton
    // type.
    target.btChatVoice = Utils.findRequiredViewAsType(source, R.id.bt_chat_voice, "field 'btChatVoice'", ChatAudioRecorderButton.class);
    target.elEmotion = Utils.findRequiredViewAsType(source, R.id.elEmotion, "field 'elEmotion'", EmotionLayout.class);
    target.llInputContent = Utils.findRequiredViewAsType(source, R.id.ll_input_content, "field 'llInputContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_send_message, "field 'btSendMessage' and method 'onViewClicked'");
    target.btSendMessage = Utils.castView(view, R.id.bt_send_message, "field 'btSendMessage'", Button.class);
    btSendMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.srlChat = Utils.findRequiredViewAsType(source, R.id.srl_chat, "field 'srlChat'", SwipeRefreshLayout.class);
    target.flPillowTalk = Utils.findRequiredViewAsType(source, R.id.fl_pillow_talk, "field 'flPillowTalk'", FrameLayout.class);
    target.chronometer = Utils.findRequiredViewAsType(source, R.id.chronometer, "field 'chronometer'", Chronometer.class);
    target.btChatRecord = Utils.findRequiredViewAsType(source, R.id.bt_chat_record, "field 'btChatRecord'", ChatAudioRecorderButton.class);
    target.rcyMessage = Utils.findRequiredViewAsType(source, R.id.rcy_message, "field 'rcyMessage'", RecyclerView.class);
    target.ivUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'ivUserIcon'", CircleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.llMessage = Utils.findRequiredViewAsType(source, R.id.ll_message, "field 'llMessage'", LinearLayout.class);
    target.rcyRevert = Utils.findRequiredViewAsType(source, R.id.rcy_revert, "field 'rcyRevert'", RecyclerView.class);
    target.flRevert = Utils.findRequiredViewAsType(source, R.id.fl_revert, "field 'flRevert'", FrameLayout.class);
    target.llInputPool = Utils.findRequiredViewAsType(source, R.id.ll_input_pool, "field 'llInputPool'", LinearLayout.class);
    target.tvLine = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'tvLine'", TextView.class);
    target.ivGift = Utils.findRequiredViewAsType(source, R.id.iv_gift, "field 'ivGift'", SVGAImageView.class);
    target.tvGiftNumber = Utils.findRequiredViewAsType(source, R.id.tv_gift_number, "field 'tvGiftNumber'", TextView.class);
    // ll_gift is bound as a FrameLayout, so the layout element must be a FrameLayout or a subclass
    // despite the ll prefix.
    target.llGift = Utils.findRequiredViewAsType(source, R.id.ll_gift, "field 'llGift'", FrameLayout.class);
    target.cmGift = Utils.findRequiredViewAsType(source, R.id.cm_gift, "field 'cmGift'", Chronometer.class);
    target.iv_host_level = Utils.findRequiredViewAsType(source, R.id.iv_host_level, "field 'iv_host_level'", ImageView.class);
    target.recy_dt = Utils.findRequiredViewAsType(source, R.id.recy_dt, "field 'recy_dt'", RecyclerView.class);
    target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
    target.tv_down_or_up_str = Utils.findRequiredViewAsType(source, R.id.tv_down_or_up_str, "field 'tv_down_or_up_str'", TextView.class);
    target.tv_down_or_up = Utils.findRequiredViewAsType(source, R.id.tv_down_or_up, "field 'tv_down_or_up'", TextView.class);
    // Bound as a plain View with no cast, so the layout may use any view class for this id.
    target.ll_up_or_down = Utils.findRequiredView(source, R.id.ll_up_or_down, "field 'll_up_or_down'");
    target.tv_line_info = Utils.findRequiredViewAsType(source, R.id.tv_line_info, "field 'tv_line_info'", TextView.class);
    target.loading_tr = Utils.findRequiredViewAsType(source, R.id.loading_tr, "field 'loading_tr'", LoadingEmptyLayout.class);
    target.mShadow = Utils.findRequiredViewAsType(source, R.id.chat_shadow_container, "field 'mShadow'", ShadowLayout.class);
    target.distanceTv = Utils.findRequiredViewAsType(source, R.id.chat_distance_tv, "field 'distanceTv'", TextView.class);
    target.luckSVG = Utils.findRequiredViewAsType(source, R.id.chat_luck_svg, "field 'luckSVG'", SVGAImageView.class);
    // From here to the end of the constructor the views get listeners only. The description names
    // just the method, and the activity sees these views only through the argument of
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.chat_voice_img, "method 'onViewClicked'");
    chatVoiceImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chat_wlook_img, "method 'onViewClicked'");
    chatWlookImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chat_qlook_img, "method 'onViewClicked'");
    chatQlookImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // All eight listener-only views, like the four above, go to the same handler, so a new
    // clickable id also needs a case in ChatActivity.onViewClicked.
    view = Utils.findRequiredView(source, R.id.chat_prompt_close, "method 'onViewClicked'");
    chatPromptCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_chat_back, "method 'onViewClicked'");
    ivChatBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_other_more, "method 'onViewClicked'");
    ivOtherMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_revert, "method 'onViewClicked'");
    tvRevertView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_start_gift, "method 'onViewClicked'");
    ivStartGiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before the field is nulled, so the fields below can still be
    // cleared through it.
    ChatActivity target = this.target;
    // A second unbind throws rather than passing silently, because the listener fields below would
    // already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any field work, so a reentrant or later call sees the already-cleared state.
    this.target = null;

    // Nulling every bound field lets the activity drop its view references once the layout is
    // gone; after this any access to these fields on the activity gives null.
    target.giftContentIV = null;
    target.tvChatTitle = null;
    target.rcyChat = null;
    target.ivChatVoice = null;
    target.ivChatEmo = null;
    target.ivChatAdd = null;
    target.etChatInput = null;
    target.btChatVoice = null;
    target.elEmotion = null;
    target.llInputContent = null;
    target.btSendMessage = null;
    target.srlChat = null;
    target.flPillowTalk = null;
    target.chronometer = null;
    target.btChatRecord = null;
    target.rcyMessage = null;
    target.ivUserIcon = null;
    target.tvUserName = null;
    target.llMessage = null;
    target.rcyRevert = null;
    target.flRevert = null;
    target.llInputPool = null;
    target.tvLine = null;
    target.ivGift = null;
    target.tvGiftNumber = null;
    target.llGift = null;
    target.cmGift = null;
    target.iv_host_level = null;
    target.recy_dt = null;
    target.tv_city = null;
    target.tv_down_or_up_str = null;
    target.tv_down_or_up = null;
    target.ll_up_or_down = null;
    target.tv_line_info = null;
    target.loading_tr = null;
    target.mShadow = null;
    target.distanceTv = null;
    target.luckSVG = null;

    // Each anonymous listener holds the activity through the captured target, so removing it stops
    // the view hierarchy from keeping the activity alive and stops taps from reaching a cleared
    // activity.
    ivChatVoiceView.setOnClickListener(null);
    ivChatVoiceView = null;
    ivChatEmoView.setOnClickListener(null);
    ivChatEmoView = null;
    ivChatAddView.setOnClickListener(null);
    ivChatAddView = null;
    btSendMessageView.setOnClickListener(null);
    btSendMessageView = null;
    chatVoiceImgView.setOnClickListener(null);
    chatVoiceImgView = null;
    chatWlookImgView.setOnClickListener(null);
    chatWlookImgView = null;
    chatQlookImgView.setOnClickListener(null);
    chatQlookImgView = null;
    chatPromptCloseView.setOnClickListener(null);
    chatPromptCloseView = null;
    ivChatBackView.setOnClickListener(null);
    ivChatBackView = null;
    ivOtherMoreView.setOnClickListener(null);
    ivOtherMoreView = null;
    tvRevertView.setOnClickListener(null);
    tvRevertView = null;
    ivStartGiftView.setOnClickListener(null);
    ivStartGiftView = null;
  }
}
