/*
 * Wires the views of MyGoldFragment1's layout into its fields and routes clicks through debounced
 * listeners. iv_wx and iv_ali call onViewClicked, while iv_vip and iv_svip call onViewClicked2.
 * unbind nulls the fragment's fields, detaches the four listeners and refuses a second call.
 */
package com.gartatix.ml.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartatix.ml.R;
import com.gartatix.ml.view.CircleImageView;
import com.gartatix.ml.view.LoadingEmptyLayout;

public class MyGoldFragment1_ViewBinding implements Unbinder {
  private MyGoldFragment1 target;

  /**
   * Only the four clickable views are kept, so unbind can clear their listeners; the other bound
   * views need no cleanup beyond nulling the fragment's fields.
   */
  private View ivWxView;
  private View ivAliView;
  private View ivVipView;
  private View ivSvipView;

  @UiThread
  public MyGoldFragment1_ViewBinding(final MyGoldFragment1 target, View source) {
    this.target = target;

    View view;
    // A missing id or wrong view type makes the required lookups throw, so the inflated layout
    // must contain all ten ids bound here.
    target.rvGold = Utils.findRequiredViewAsType(source, R.id.rv_gold, "field 'rvGold'", RecyclerView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", LoadingEmptyLayout.class);
    target.tvMygold = Utils.findRequiredViewAsType(source, R.id.tv_mygold, "field 'tvMygold'", TextView.class);
    target.civHeader = Utils.findRequiredViewAsType(source, R.id.civ_header, "field 'civHeader'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_wx, "field 'ivWx' and method 'onViewClicked'");
    target.ivWx = Utils.castView(view, R.id.iv_wx, "field 'ivWx'", ImageView.class);
    ivWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ali, "field 'ivAli' and method 'onViewClicked'");
    target.ivAli = Utils.castView(view, R.id.iv_ali, "field 'ivAli'", ImageView.class);
    ivAliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The vip badges get their own handler, separate from the payment buttons' onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_vip, "field 'ivVip' and method 'onViewClicked2'");
    target.ivVip = Utils.castView(view, R.id.iv_vip, "field 'ivVip'", ImageView.class);
    ivVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked2(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_svip, "field 'ivSvip' and method 'onViewClicked2'");
    target.ivSvip = Utils.castView(view, R.id.iv_svip, "field 'ivSvip'", ImageView.class);
    ivSvipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked2(p0);
      }
    });
    target.ivSsvip = Utils.findRequiredViewAsType(source, R.id.iv_ssvip, "field 'ivSsvip'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyGoldFragment1 target = this.target;
    // Nulling target before clearing fields makes a repeated unbind throw instead of acting twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvGold = null;
    target.emptyLayout = null;
    target.tvMygold = null;
    target.civHeader = null;
    target.tvName = null;
    target.ivWx = null;
    target.ivAli = null;
    target.ivVip = null;
    target.ivSvip = null;
    target.ivSsvip = null;

    // Removing the listeners drops the views' references to the fragment captured by the anonymous
    // listeners.
    ivWxView.setOnClickListener(null);
    ivWxView = null;
    ivAliView.setOnClickListener(null);
    ivAliView = null;
    ivVipView.setOnClickListener(null);
    ivVipView = null;
    ivSvipView.setOnClickListener(null);
    ivSvipView = null;
  }
}
