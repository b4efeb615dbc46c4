/*
 * Connects a PlayerVideoActivity to its layout: it finds the player view, the player frame, the
 * cover image, the play icon and the back icon. Debounced clicks on the frame, play icon and back
 * icon go to the activity's onViewClicked. Those three views are kept privately so unbind can
 * remove their listeners after clearing the activity's five fields; a second unbind throws.
 */
package com.gartatix.ml.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.PlayerView;
import com.gartatix.ml.R;

public class PlayerVideoActivity_ViewBinding implements Unbinder {
  private PlayerVideoActivity target;

  private View flPlayerView;

  private View ivPlayerView;

  private View ivBackView;

  @UiThread
  public PlayerVideoActivity_ViewBinding(PlayerVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlayerVideoActivity_ViewBinding(final PlayerVideoActivity target, View source) {
    this.target = target;

    View view;
    target.playerView = Utils.findRequiredViewAsType(source, R.id.player, "field 'playerView'", PlayerView.class);
    // The frame, play icon and back icon are each found once as a View, cast into the activity's
    // typed field, and reused for the listener. castView throws if the layout gives the id a
    // different view class.
    view = Utils.findRequiredView(source, R.id.fl_player, "field 'flPlayer' and method 'onViewClicked'");
    target.flPlayer = Utils.castView(view, R.id.fl_player, "field 'flPlayer'", FrameLayout.class);
    flPlayerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivVideoImg = Utils.findRequiredViewAsType(source, R.id.iv_video_img, "field 'ivVideoImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_player, "field 'ivPlayer' and method 'onViewClicked'");
    target.ivPlayer = Utils.castView(view, R.id.iv_player, "field 'ivPlayer'", ImageView.class);
    ivPlayerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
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
    PlayerVideoActivity target = this.target;
    // this.target doubles as the bound flag, since it becomes null after the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.playerView = null;
    target.flPlayer = null;
    target.ivVideoImg = null;
    target.ivPlayer = null;
    target.ivBack = null;

    // Removing the listeners breaks the link from these views back to the activity that the
    // anonymous listeners hold.
    flPlayerView.setOnClickListener(null);
    flPlayerView = null;
    ivPlayerView.setOnClickListener(null);
    ivPlayerView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
