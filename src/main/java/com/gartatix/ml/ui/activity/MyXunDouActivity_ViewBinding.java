/*
 * Connects a MyXunDouActivity to its layout: it fills the activity's eight view fields by id and
 * attaches debounced click listeners that forward six views to the activity's onClick, where the
 * view id picks the action. Each clickable view is also kept in a private field so unbind can
 * remove its listener. unbind clears the activity's fields first, then the listeners, and throws
 * if called a second time.
 */
package com.gartatix.ml.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartatix.ml.R;

public class MyXunDouActivity_ViewBinding implements Unbinder {
  private MyXunDouActivity target;

  private View layoutTopbarTvRightView;

  private View flGame1View;

  private View flGame2View;

  private View layoutTopbarIvLeftView;

  private View tvStartVipView;

  private View llVipView;

  @UiThread
  public MyXunDouActivity_ViewBinding(MyXunDouActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set when
    // this constructor runs, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyXunDouActivity_ViewBinding(final MyXunDouActivity target, View source) {
    this.target = target;

    View view;
    target.layout_topbar_tv_title = Utils.findRequiredViewAsType(source, R.id.layout_topbar_tv_title, "field 'layout_topbar_tv_title'", TextView.class);
    // The field is declared as a plain View, so no cast is needed here; the same reference then
    // receives the click listener.
    view = Utils.findRequiredView(source, R.id.layout_topbar_tv_right, "field 'layout_topbar_tv_right' and method 'onClick'");
    target.layout_topbar_tv_right = view;
    layoutTopbarTvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class. A
    // layout change that drops or retypes one of these views therefore fails here, at bind time.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.civ_header = Utils.findRequiredViewAsType(source, R.id.civ_header, "field 'civ_header'", ImageView.class);
    target.tv_xunDou_num = Utils.findRequiredViewAsType(source, R.id.tv_xunDou_num, "field 'tv_xunDou_num'", TextView.class);
    target.vip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'vip'", ImageView.class);
    target.svip = Utils.findRequiredViewAsType(source, R.id.iv_svip, "field 'svip'", ImageView.class);
    target.ivSsvip = Utils.findRequiredViewAsType(source, R.id.iv_ssvip, "field 'ivSsvip'", ImageView.class);
    // fl_game_1, fl_game_2, layout_topbar_iv_left, tv_start_vip and ll_vip have no field in the
    // activity. They are held only here, for their click listeners.
    view = Utils.findRequiredView(source, R.id.fl_game_1, "method 'onClick'");
    flGame1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_game_2, "method 'onClick'");
    flGame2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_topbar_iv_left, "method 'onClick'");
    layoutTopbarIvLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start_vip, "method 'onClick'");
    tvStartVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_vip, "method 'onClick'");
    llVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyXunDouActivity target = this.target;
    // A null target means unbind already ran, so a second call throws rather than silently
    // succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_topbar_tv_title = null;
    target.layout_topbar_tv_right = null;
    target.tv_name = null;
    target.civ_header = null;
    target.tv_xunDou_num = null;
    target.vip = null;
    target.svip = null;
    target.ivSsvip = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous listener classes.
    layoutTopbarTvRightView.setOnClickListener(null);
    layoutTopbarTvRightView = null;
    flGame1View.setOnClickListener(null);
    flGame1View = null;
    flGame2View.setOnClickListener(null);
    flGame2View = null;
    layoutTopbarIvLeftView.setOnClickListener(null);
    layoutTopbarIvLeftView = null;
    tvStartVipView.setOnClickListener(null);
    tvStartVipView = null;
    llVipView.setOnClickListener(null);
    llVipView = null;
  }
}
