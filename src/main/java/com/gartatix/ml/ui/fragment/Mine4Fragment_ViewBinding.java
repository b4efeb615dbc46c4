/*
 * Wires views from an inflated layout into a Mine4Fragment. The constructor looks up each required
 * view by id inside the given root, casts it and stores it in the fragment's fields. It also
 * attaches debounced click listeners that all forward to the fragment's single onViewClicked
 * handler, and reads one dimension into fontSize. unbind reverses this by nulling the fragment's
 * view fields, detaching every listener and dropping the held views. The binding is built once on
 * the UI thread with the inflated root, and unbind may run only once; a second call throws because
 * target is cleared first.
 */
package com.gartatix.ml.ui.fragment;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartatix.ml.R;
import com.gartatix.ml.view.CircleImageView;

public class Mine4Fragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; set in the constructor and nulled by unbind, which treats null here
   * as a sign of a repeated unbind.
   */
  private Mine4Fragment target;

  /**
   * Each view that receives a click listener is kept here so unbind can detach it. This includes
   * ll_xunbi, ll_xundou and me_item_parent1 to 8, which have no field in the fragment.
   */
  private View civHeaderView;
  private View ivLevelView;
  private View meItemParent9View;
  private View llXunbiView;
  private View llXundouView;
  private View meItemParent1View;
  private View meItemParent2View;
  private View meItemParent3View;
  private View meItemParent4View;
  private View meItemParent5View;
  private View meItemParent6View;
  private View meItemParent7View;
  private View meItemParent8View;

  /**
   * Every lookup goes through Utils.findRequiredView or findRequiredViewAsType. These throw with
   * the quoted description when the id is absent from source or the view has the wrong type, so
   * the layout must contain all of these ids.
   */
  @UiThread
  public Mine4Fragment_ViewBinding(final Mine4Fragment target, View source) {
    this.target = target;

    View view;
    // civ_header is both the fragment's civHeader field and a click target, so it is looked up
    // once, cast, kept for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.civ_header, "field 'civHeader' and method 'onViewClicked'");
    target.civHeader = Utils.castView(view, R.id.civ_header, "field 'civHeader'", CircleImageView.class);
    civHeaderView = view;
    // Each listener captures the final target parameter, so the clicked view holds the fragment
    // until unbind replaces the listener with null. The debouncing base class drops rapid repeated
    // clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All thirteen listeners call the same onViewClicked with the clicked view, so that one
        // method alone decides what each tap does.
        target.onViewClicked(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    // Several fields bind to ids that do not follow their names. tvPhone reads me_item_tv5, and
    // below tvCar, tvGongzhong, tvQq, itemVipTv and itemNoleTv read me_item_tv6, tv3, tv4, tv2 and
    // tv1. Renaming a layout id must be traced through these lines.
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.me_item_tv5, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_level, "field 'ivLevel' and method 'onViewClicked'");
    target.ivLevel = Utils.castView(view, R.id.iv_level, "field 'ivLevel'", ImageView.class);
    ivLevelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvXunbi = Utils.findRequiredViewAsType(source, R.id.tv_xunbi, "field 'tvXunbi'", TextView.class);
    target.tvCar = Utils.findRequiredViewAsType(source, R.id.me_item_tv6, "field 'tvCar'", TextView.class);
    target.tvGongzhong = Utils.findRequiredViewAsType(source, R.id.me_item_tv3, "field 'tvGongzhong'", TextView.class);
    target.tvQq = Utils.findRequiredViewAsType(source, R.id.me_item_tv4, "field 'tvQq'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.likeRLV = Utils.findRequiredViewAsType(source, R.id.mine_like_rlv, "field 'likeRLV'", RecyclerView.class);
    target.likeEmptyLLt = Utils.findRequiredViewAsType(source, R.id.mine_like_empty, "field 'likeEmptyLLt'", LinearLayout.class);
    target.likeNumTv = Utils.findRequiredViewAsType(source, R.id.me_like_num, "field 'likeNumTv'", TextView.class);
    target.itemVipTv = Utils.findRequiredViewAsType(source, R.id.me_item_tv2, "field 'itemVipTv'", TextView.class);
    target.itemNoleTv = Utils.findRequiredViewAsType(source, R.id.me_item_tv1, "field 'itemNoleTv'", TextView.class);
    // noleStroke is bound to civ_header_nole, an ImageView separate from civ_header, and gets no
    // click listener.
    target.noleStroke = Utils.findRequiredViewAsType(source, R.id.civ_header_nole, "field 'noleStroke'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.me_item_parent9, "field 'inviteActView' and method 'onViewClicked'");
    // me_item_parent9 is cast to ViewGroup rather than a concrete layout type, so any container
    // with that id satisfies the cast.
    target.inviteActView = Utils.castView(view, R.id.me_item_parent9, "field 'inviteActView'", ViewGroup.class);
    meItemParent9View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dataPkgTv = Utils.findRequiredViewAsType(source, R.id.tv_data_pkg, "field 'dataPkgTv'", TextView.class);
    target.tvXundou = Utils.findRequiredViewAsType(source, R.id.tv_xundou, "field 'tvXundou'", TextView.class);
    // These remaining click targets are found with findRequiredView but never cast or stored on
    // the fragment. The field assigned here is the only reference to them, used only by unbind.
    view = Utils.findRequiredView(source, R.id.ll_xunbi, "method 'onViewClicked'");
    llXunbiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_xundou, "method 'onViewClicked'");
    llXundouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_item_parent1, "method 'onViewClicked'");
    meItemParent1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_item_parent2, "method 'onViewClicked'");
    meItemParent2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_item_parent3, "method 'onViewClicked'");
    meItemParent3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_item_parent4, "method 'onViewClicked'");
    meItemParent4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_item_parent5, "method 'onViewClicked'");
    meItemParent5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_item_parent6, "method 'onViewClicked'");
    meItemParent6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_item_parent7, "method 'onViewClicked'");
    meItemParent7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_item_parent8, "method 'onViewClicked'");
    meItemParent8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    // Resources are read through the source view's context, so the pixel size follows that
    // context's display metrics. getDimensionPixelSize rounds the dimension to whole pixels.
    Context context = source.getContext();
    target.fontSize = context.getResources().getDimensionPixelSize(R.dimen.t_16);
  }

  /**
   * Clears the fragment's view fields first and then the listeners. After this call, neither the
   * fragment nor this binding holds any view, and no bound view holds the fragment.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local and nulling the field before anything else makes a second unbind
    // fail fast with IllegalStateException. Without this, it would touch views that were already
    // released.
    Mine4Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civHeader = null;
    target.tvName = null;
    target.tvId = null;
    target.tvPhone = null;
    target.ivLevel = null;
    target.tvXunbi = null;
    target.tvCar = null;
    target.tvGongzhong = null;
    target.tvQq = null;
    target.tvLevel = null;
    target.likeRLV = null;
    target.likeEmptyLLt = null;
    target.likeNumTv = null;
    target.itemVipTv = null;
    target.itemNoleTv = null;
    target.noleStroke = null;
    target.inviteActView = null;
    target.dataPkgTv = null;
    target.tvXundou = null;

    // Setting each listener to null breaks the reference from the view to the anonymous listener,
    // and through it to the fragment; the held view fields are then nulled too.
    civHeaderView.setOnClickListener(null);
    civHeaderView = null;
    ivLevelView.setOnClickListener(null);
    ivLevelView = null;
    meItemParent9View.setOnClickListener(null);
    meItemParent9View = null;
    llXunbiView.setOnClickListener(null);
    llXunbiView = null;
    llXundouView.setOnClickListener(null);
    llXundouView = null;
    meItemParent1View.setOnClickListener(null);
    meItemParent1View = null;
    meItemParent2View.setOnClickListener(null);
    meItemParent2View = null;
    meItemParent3View.setOnClickListener(null);
    meItemParent3View = null;
    meItemParent4View.setOnClickListener(null);
    meItemParent4View = null;
    meItemParent5View.setOnClickListener(null);
    meItemParent5View = null;
    meItemParent6View.setOnClickListener(null);
    meItemParent6View = null;
    meItemParent7View.setOnClickListener(null);
    meItemParent7View = null;
    meItemParent8View.setOnClickListener(null);
    meItemParent8View = null;
  }
}
