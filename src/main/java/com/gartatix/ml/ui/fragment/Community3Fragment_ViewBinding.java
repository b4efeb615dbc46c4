/*
 * Wires Community3Fragment's annotated fields and its click handler to views in the inflated
 * layout, as ButterKnife.bind does for this class. The constructor finds each required view by id
 * and either sets it on the fragment or keeps it here. unbind reverses both steps and may run only
 * once per instance.
 */
package com.gartatix.ml.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartatix.ml.R;
import com.gartatix.ml.util.tablayout.CustomSlidingTabLayout;

public class Community3Fragment_ViewBinding implements Unbinder {
  private Community3Fragment target;

  private View navGameImgView;

  private View navEncounterImgView;

  private View navBbImgView;

  @UiThread
  public Community3Fragment_ViewBinding(final Community3Fragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field if the id is missing or the view
    // has another type, so a layout mismatch fails at bind time.
    target.vpContainer = Utils.findRequiredViewAsType(source, R.id.vp_container, "field 'vpContainer'", ViewPager.class);
    target.stl = Utils.findRequiredViewAsType(source, R.id.stl, "field 'stl'", CustomSlidingTabLayout.class);
    target.topbar = Utils.findRequiredView(source, R.id.topbar, "field 'topbar'");
    view = Utils.findRequiredView(source, R.id.nav_game_img, "method 'onViewClicked'");
    navGameImgView = view;
    // All three icons share onViewClicked; the debouncing listener drops a click that comes right
    // after another, so a double tap does not open two pages.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_encounter_img, "method 'onViewClicked'");
    navEncounterImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_bb_img, "method 'onViewClicked'");
    navBbImgView = view;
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
    Community3Fragment target = this.target;
    // Guards against a second unbind, since target is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpContainer = null;
    target.stl = null;
    target.topbar = null;

    // Clearing the listeners drops their references to the fragment, so the views no longer call
    // it after unbind.
    navGameImgView.setOnClickListener(null);
    navGameImgView = null;
    navEncounterImgView.setOnClickListener(null);
    navEncounterImgView = null;
    navBbImgView.setOnClickListener(null);
    navBbImgView = null;
  }
}
