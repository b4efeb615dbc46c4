/*
 * Connects a UserVideoActivity to its layout. The constructor finds the title text, the video
 * list, the refresh layout and the empty layout and assigns them to the activity's fields. It then
 * gives the top bar's left icon and left text debounced click listeners that both call
 * onViewClicked. unbind may run once and clears those fields and listeners.
 */
package com.gartatix.ml.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartatix.ml.R;
import com.gartatix.ml.view.LoadingEmptyLayout;

public class UserVideoActivity_ViewBinding implements Unbinder {
  private UserVideoActivity target;

  private View layoutTopbarIvLeftView;

  private View layoutTopbarTvLeftView;

  @UiThread
  public UserVideoActivity_ViewBinding(UserVideoActivity target) {
    // Binds against the decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserVideoActivity_ViewBinding(final UserVideoActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type, so layout and field
    // types must agree.
    target.layoutTopbarTvTitle = Utils.findRequiredViewAsType(source, R.id.layout_topbar_tv_title, "field 'layoutTopbarTvTitle'", TextView.class);
    target.rvMyvideo = Utils.findRequiredViewAsType(source, R.id.rv_myvideo, "field 'rvMyvideo'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SwipeRefreshLayout.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", LoadingEmptyLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_topbar_iv_left, "method 'onViewClicked'");
    layoutTopbarIvLeftView = view;
    // The debounced listener drops rapid repeat taps instead of passing each one to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_topbar_tv_left, "method 'onViewClicked'");
    layoutTopbarTvLeftView = view;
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
    UserVideoActivity target = this.target;
    // Throws on a second call instead of ignoring it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutTopbarTvTitle = null;
    target.rvMyvideo = null;
    target.srl = null;
    target.emptyLayout = null;

    // Listeners are removed before the references are dropped, so these views no longer call back
    // into the activity.
    layoutTopbarIvLeftView.setOnClickListener(null);
    layoutTopbarIvLeftView = null;
    layoutTopbarTvLeftView.setOnClickListener(null);
    layoutTopbarTvLeftView = null;
  }
}
