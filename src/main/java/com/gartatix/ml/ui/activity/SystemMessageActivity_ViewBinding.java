/*
 * Wires a SystemMessageActivity to its layout. The constructor looks up the list, the loading
 * layout and the title views and stores them in the activity's fields. It then gives the back icon
 * and the clear label debounced click handlers that both call onViewClicked. unbind reverses this
 * once, clearing the fields and the listeners.
 */
package com.gartatix.ml.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartatix.ml.R;
import com.gartatix.ml.view.LoadingEmptyLayout;

public class SystemMessageActivity_ViewBinding implements Unbinder {
  private SystemMessageActivity target;

  /**
   * Kept so unbind can detach the back icon's click listener later.
   */
  private View ivSystemMessageBackView;

  private View tvSystemMessageClearView;

  @UiThread
  public SystemMessageActivity_ViewBinding(SystemMessageActivity target) {
    // The window's decor view is the search root, so the activity's content view must already be
    // set or the lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SystemMessageActivity_ViewBinding(final SystemMessageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, so a
    // mismatched layout fails here at bind time.
    target.rcySystemMessage = Utils.findRequiredViewAsType(source, R.id.rcy_system_message, "field 'rcySystemMessage'", RecyclerView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingEmptyLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_system_message_back, "method 'onViewClicked'");
    ivSystemMessageBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_system_message_clear, "method 'onViewClicked'");
    tvSystemMessageClearView = view;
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
    SystemMessageActivity target = this.target;
    // A second unbind call throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcySystemMessage = null;
    target.loading = null;
    target.tv_title = null;

    ivSystemMessageBackView.setOnClickListener(null);
    ivSystemMessageBackView = null;
    tvSystemMessageClearView.setOnClickListener(null);
    tvSystemMessageClearView = null;
  }
}
