/*
 * Connects FindFragment's annotated views and its two click handlers to the inflated layout, as
 * ButterKnife.bind does for FindFragment. The constructor looks up each view by id and stores it
 * on the fragment, keeping click targets here as well. unbind clears those fields and listeners,
 * and a second call throws.
 */
package com.gartatix.ml.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartatix.ml.R;
import com.gartatix.ml.util.tablayout.CustomSlidingTabLayout;

public class FindFragment_ViewBinding implements Unbinder {
  private FindFragment target;

  private View ivRankView;

  private View ivSearchView;

  @UiThread
  public FindFragment_ViewBinding(final FindFragment target, View source) {
    this.target = target;

    View view;
    target.vpContainer = Utils.findRequiredViewAsType(source, R.id.vp_container, "field 'vpContainer'", ViewPager.class);
    target.stl = Utils.findRequiredViewAsType(source, R.id.stl, "field 'stl'", CustomSlidingTabLayout.class);
    // ivRank is both a field and a click target, so the view is found once, cast to ImageView for
    // the field, and also kept here so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.iv_rank, "field 'ivRank' and method 'onViewClicked'");
    target.ivRank = Utils.castView(view, R.id.iv_rank, "field 'ivRank'", ImageView.class);
    ivRankView = view;
    // Debounced so a rapid second tap does not open the rank page twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Bound as a field only; its click listener is set in FindFragment.initView, and unbind does
    // not remove that listener.
    target.rob_chat_main_image = Utils.findRequiredViewAsType(source, R.id.rob_chat_main_image, "field 'rob_chat_main_image'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked1'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked1();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FindFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpContainer = null;
    target.stl = null;
    target.ivRank = null;
    target.rob_chat_main_image = null;
    target.ivSearch = null;

    // Removing these listeners drops their references to the fragment, so the icons no longer call
    // it after unbind.
    ivRankView.setOnClickListener(null);
    ivRankView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
  }
}
