/*
 * Wires a MyPurseActivity2 to its views: it finds the top bar title and right-hand text by id,
 * stores them in the activity's fields, and sends clicks on the right-hand text and the left icon
 * to the activity's onViewClicked. The clickable views are also kept here so that unbind can
 * remove their listeners, and unbind may run only once.
 */
package com.gartatix.ml.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartatix.ml.R;

public class MyPurseActivity2_ViewBinding implements Unbinder {
  private MyPurseActivity2 target;

  private View layoutTopbarTvRightView;

  private View layoutTopbarIvLeftView;

  @UiThread
  public MyPurseActivity2_ViewBinding(MyPurseActivity2 target) {
    // The search starts at the window's decor view, so every id must be in the activity's inflated
    // content when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPurseActivity2_ViewBinding(final MyPurseActivity2 target, View source) {
    this.target = target;

    View view;
    target.layoutTopbarTvTitle = Utils.findRequiredViewAsType(source, R.id.layout_topbar_tv_title, "field 'layoutTopbarTvTitle'", TextView.class);
    // This is looked up as a plain View because the same reference both fills the field and takes
    // the listener. A missing id throws, and the error carries this description.
    view = Utils.findRequiredView(source, R.id.layout_topbar_tv_right, "field 'layoutTopbarTvRight' and method 'onViewClicked'");
    target.layoutTopbarTvRight = Utils.castView(view, R.id.layout_topbar_tv_right, "field 'layoutTopbarTvRight'", TextView.class);
    layoutTopbarTvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_topbar_iv_left, "method 'onViewClicked'");
    layoutTopbarIvLeftView = view;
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
    MyPurseActivity2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutTopbarTvTitle = null;
    target.layoutTopbarTvRight = null;

    layoutTopbarTvRightView.setOnClickListener(null);
    layoutTopbarTvRightView = null;
    layoutTopbarIvLeftView.setOnClickListener(null);
    layoutTopbarIvLeftView = null;
  }
}
