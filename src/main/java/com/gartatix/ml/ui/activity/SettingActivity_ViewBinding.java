/*
 * Attaches SettingActivity's annotated fields to views in its layout by id and sends their clicks
 * to the activity's handlers. The constructor looks up each view, which must exist, casts it to
 * the field's type, and keeps its own reference to every view that gets a listener. unbind
 * reverses this: it clears the activity's fields and removes those listeners, and it may run only
 * once. The one-argument constructor searches the window's decor view, so the activity's content
 * must already be set when it runs.
 */
package com.gartatix.ml.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartatix.ml.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as cleared and makes a second unbind
   * fail.
   */
  private SettingActivity target;

  /**
   * Clickable views are kept here as well as in the activity's fields, so unbind can still remove
   * their listeners after it has nulled those fields.
   */
  private View layoutTopbarIvLeftView;
  private View tvLogoutView;
  private View llCacheView;
  private View llVocieView;
  private View llVibrateView;
  private View llSuggestView;
  private View llBindView;
  private View llDownloadView;
  private View llPurseView;
  private View arg1LltView;
  private View arg2LltView;
  private View llUnregisterView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // The whole window is the search root, so every id below must be present in the layout that is
    // already set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // The lookup and the cast are separate steps, so a missing view and a view of the wrong type
    // each fail with a message naming the field.
    view = Utils.findRequiredView(source, R.id.layout_topbar_iv_left, "field 'layoutTopbarIvLeft' and method 'onViewClicked'");
    target.layoutTopbarIvLeft = Utils.castView(view, R.id.layout_topbar_iv_left, "field 'layoutTopbarIvLeft'", ImageView.class);
    layoutTopbarIvLeftView = view;
    // DebouncingOnClickListener drops a click that comes too soon after a previous one, so a fast
    // double tap does not run a handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are looked up and cast in one call, and no reference to them
    // is kept for unbind.
    target.layoutTopbarTvTitle = Utils.findRequiredViewAsType(source, R.id.layout_topbar_tv_title, "field 'layoutTopbarTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_logout, "field 'tvLogout' and method 'onViewClicked'");
    target.tvLogout = Utils.castView(view, R.id.tv_logout, "field 'tvLogout'", TextView.class);
    tvLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'tvCache'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_cache, "field 'llCache' and method 'onViewClicked'");
    target.llCache = Utils.castView(view, R.id.ll_cache, "field 'llCache'", LinearLayout.class);
    llCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_vocie, "field 'llVocie' and method 'onViewClicked'");
    target.llVocie = Utils.castView(view, R.id.ll_vocie, "field 'llVocie'", LinearLayout.class);
    llVocieView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_vibrate, "field 'llVibrate' and method 'onViewClicked'");
    target.llVibrate = Utils.castView(view, R.id.ll_vibrate, "field 'llVibrate'", LinearLayout.class);
    llVibrateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    target.ivVocie = Utils.findRequiredViewAsType(source, R.id.iv_vocie, "field 'ivVocie'", ImageView.class);
    target.ivVibrate = Utils.findRequiredViewAsType(source, R.id.iv_vibrate, "field 'ivVibrate'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_suggest, "field 'llSuggest' and method 'onViewClicked'");
    target.llSuggest = Utils.castView(view, R.id.ll_suggest, "field 'llSuggest'", LinearLayout.class);
    llSuggestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bind, "field 'llBind' and method 'onViewClicked'");
    target.llBind = Utils.castView(view, R.id.ll_bind, "field 'llBind'", LinearLayout.class);
    llBindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivDownload = Utils.findRequiredViewAsType(source, R.id.iv_download, "field 'ivDownload'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_download, "field 'llDownload' and method 'onViewClicked'");
    target.llDownload = Utils.castView(view, R.id.ll_download, "field 'llDownload'", LinearLayout.class);
    llDownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvVersionShow = Utils.findRequiredViewAsType(source, R.id.tv_version_show, "field 'tvVersionShow'", TextView.class);
    // llVersion gets no listener here; SettingActivity sets its listener in code, so unbind does
    // not touch it.
    target.llVersion = Utils.findRequiredViewAsType(source, R.id.ll_version, "field 'llVersion'", FrameLayout.class);
    target.tvWx = Utils.findRequiredViewAsType(source, R.id.tv_wx, "field 'tvWx'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_purse, "field 'llPurse' and method 'onViewClicked'");
    target.llPurse = Utils.castView(view, R.id.ll_purse, "field 'llPurse'", LinearLayout.class);
    llPurseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The ll_purse row calls the no-argument onViewClicked, not the View overload that handles
        // the other rows.
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_argument1, "field 'arg1Llt' and method 'onViewClicked'");
    target.arg1Llt = Utils.castView(view, R.id.ll_argument1, "field 'arg1Llt'", LinearLayout.class);
    arg1LltView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_argument2, "field 'arg2Llt' and method 'onViewClicked'");
    target.arg2Llt = Utils.castView(view, R.id.ll_argument2, "field 'arg2Llt'", LinearLayout.class);
    arg2LltView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_unregister has no matching field in the activity, so only its listener is attached and
    // nothing is assigned on the target.
    view = Utils.findRequiredView(source, R.id.ll_unregister, "method 'onViewClicked'");
    llUnregisterView = view;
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
    SettingActivity target = this.target;
    // A second unbind fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields means the activity no longer holds its views once the bindings are
    // cleared.
    target.layoutTopbarIvLeft = null;
    target.layoutTopbarTvTitle = null;
    target.tvLogout = null;
    target.tvCache = null;
    target.llCache = null;
    target.llVocie = null;
    target.llVibrate = null;
    target.tvVersion = null;
    target.ivVocie = null;
    target.ivVibrate = null;
    target.llSuggest = null;
    target.llBind = null;
    target.ivDownload = null;
    target.llDownload = null;
    target.tvVersionShow = null;
    target.llVersion = null;
    target.tvWx = null;
    target.llPurse = null;
    target.arg1Llt = null;
    target.arg2Llt = null;

    // Each listener calls back into the activity, so removing it stops a late click from reaching
    // a screen whose fields are already null.
    layoutTopbarIvLeftView.setOnClickListener(null);
    layoutTopbarIvLeftView = null;
    tvLogoutView.setOnClickListener(null);
    tvLogoutView = null;
    llCacheView.setOnClickListener(null);
    llCacheView = null;
    llVocieView.setOnClickListener(null);
    llVocieView = null;
    llVibrateView.setOnClickListener(null);
    llVibrateView = null;
    llSuggestView.setOnClickListener(null);
    llSuggestView = null;
    llBindView.setOnClickListener(null);
    llBindView = null;
    llDownloadView.setOnClickListener(null);
    llDownloadView = null;
    llPurseView.setOnClickListener(null);
    llPurseView = null;
    arg1LltView.setOnClickListener(null);
    arg1LltView = null;
    arg2LltView.setOnClickListener(null);
    arg2LltView = null;
    llUnregisterView.setOnClickListener(null);
    llUnregisterView = null;
  }
}
