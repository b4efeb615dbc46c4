/*
 * Looks up the views of a host profile layout, stores them in fields of a HostProfileFragment, and
 * sends clicks on four of them to the fragment's single onViewClicked handler. The constructor
 * finds each view by resource id under the source view and keeps its own references to the
 * clickable ones, so unbind can later detach their listeners and clear every field. The
 * constructor must run before unbind, and unbind works only once.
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
import com.zhy.view.flowlayout.TagFlowLayout;

public class HostProfileFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment until unbind; a null value here means the bindings were already cleared.
     */
    private HostProfileFragment target;

    /**
     * Kept only so unbind can remove this view's click listener, since the fragment field is
     * cleared separately.
     */
    private View wxLookImgView;

    private View qqLookImgView;

    private View markTvView;

    /**
     * This view has no field on the fragment, so this reference is the only way unbind can reach
     * its listener.
     */
    private View profileIntimacyContainerView;

    @UiThread
    public HostProfileFragment_ViewBinding(final HostProfileFragment target, View source) {
        this.target = target;

        View view;
        // The assignment inside the call keeps the found view in view, so the listener below is
        // attached to the same object stored in the field. findRequiredView throws if the id is
        // absent under source, with the description string included in the error.
        target.wxLookImg = Utils.castView(view = Utils.findRequiredView(source, R.id.profile_wx_look, "field 'wxLookImg' and method 'onViewClicked'"), R.id.profile_wx_look, "field 'wxLookImg'", ImageView.class);
        wxLookImgView = view;
        // The debouncing listener filters rapid repeat clicks before it calls doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // The clicked view is passed on, so the one handler can tell its four click
                // sources apart by id.
                target.onViewClicked(clickedView);
            }
        });

        target.qqLookImg = Utils.castView(view = Utils.findRequiredView(source, R.id.profile_qq_look, "field 'qqLookImg' and method 'onViewClicked'"), R.id.profile_qq_look, "field 'qqLookImg'", ImageView.class);
        qqLookImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        // Finds and casts in one step; a missing view or one of another type raises an exception
        // instead of leaving the field null.
        target.profileAgeTv = Utils.findRequiredViewAsType(source, R.id.profile_age_tv, "field 'profileAgeTv'", TextView.class);
        target.profileHeightTv = Utils.findRequiredViewAsType(source, R.id.profile_height_tv, "field 'profileHeightTv'", TextView.class);
        target.profileOccupationTv = Utils.findRequiredViewAsType(source, R.id.profile_occupation_tv, "field 'profileOccupationTv'", TextView.class);
        target.profileLocationTv = Utils.findRequiredViewAsType(source, R.id.profile_location_tv, "field 'profileLocationTv'", TextView.class);
        target.profileConstellationTv = Utils.findRequiredViewAsType(source, R.id.profile_constellation_tv, "field 'profileConstellationTv'", TextView.class);
        target.profileWeightTv = Utils.findRequiredViewAsType(source, R.id.profile_weight_tv, "field 'profileWeightTv'", TextView.class);
        target.profileMarriageTv = Utils.findRequiredViewAsType(source, R.id.profile_marriage_tv, "field 'profileMarriageTv'", TextView.class);
        target.profileDateTv = Utils.findRequiredViewAsType(source, R.id.profile_date_tv, "field 'profileDateTv'", TextView.class);
        target.profileGiftRlv = Utils.findRequiredViewAsType(source, R.id.profile_gift_rlv, "field 'profileGiftRlv'", RecyclerView.class);
        target.profileGiftEmpty = Utils.findRequiredViewAsType(source, R.id.profile_gift_empty, "field 'profileGiftEmpty'", TextView.class);
        target.profileTaglayout = Utils.findRequiredViewAsType(source, R.id.profile_taglayout, "field 'profileTaglayout'", TagFlowLayout.class);
        target.signTv = Utils.findRequiredViewAsType(source, R.id.profile_sign_tv, "field 'signTv'", TextView.class);
        target.signTitleTv = Utils.findRequiredViewAsType(source, R.id.profile_sign_title, "field 'signTitleTv'", TextView.class);
        target.intimateRlv = Utils.findRequiredViewAsType(source, R.id.profile_intimate_rlv, "field 'intimateRlv'", RecyclerView.class);
        target.intimateEmpty = Utils.findRequiredViewAsType(source, R.id.profile_intimate_empty, "field 'intimateEmpty'", TextView.class);
        target.hostAvatarImg = Utils.findRequiredViewAsType(source, R.id.profile_avatar_host, "field 'hostAvatarImg'", ImageView.class);
        target.hostMeImg = Utils.findRequiredViewAsType(source, R.id.profile_avatar_me, "field 'hostMeImg'", ImageView.class);
        // markTv is both a field and a click source, so it takes the same find, cast and listen
        // path as the two image views.
        target.markTv = Utils.castView(view = Utils.findRequiredView(source, R.id.profile_mark_tv, "field 'markTv' and method 'onViewClicked'"), R.id.profile_mark_tv, "field 'markTv'", TextView.class);
        markTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        target.intimacyTimeTv = Utils.findRequiredViewAsType(source, R.id.profile_acquaintance_time, "field 'intimacyTimeTv'", TextView.class);
        target.intimacyDayTv = Utils.findRequiredViewAsType(source, R.id.profile_companion_day, "field 'intimacyDayTv'", TextView.class);
        target.intimacyTv = Utils.findRequiredViewAsType(source, R.id.profile_intimacy_tv, "field 'intimacyTv'", TextView.class);

        // Bound only for clicks, so the view is found without a cast and the description names
        // just the method.
        view = Utils.findRequiredView(source, R.id.profile_intimacy_container, "method 'onViewClicked'");
        profileIntimacyContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The reference is copied to a local so the field can be nulled before the fragment's own
        // fields are cleared.
        HostProfileFragment target = this.target;
        // A second unbind fails here, before any field or listener is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing these fields drops the fragment's references to the layout's views; fragment
        // code must not use them after unbind.
        target.wxLookImg = null;
        target.qqLookImg = null;
        target.profileAgeTv = null;
        target.profileHeightTv = null;
        target.profileOccupationTv = null;
        target.profileLocationTv = null;
        target.profileConstellationTv = null;
        target.profileWeightTv = null;
        target.profileMarriageTv = null;
        target.profileDateTv = null;
        target.profileGiftRlv = null;
        target.profileGiftEmpty = null;
        target.profileTaglayout = null;
        target.signTv = null;
        target.signTitleTv = null;
        target.intimateRlv = null;
        target.intimateEmpty = null;
        target.hostAvatarImg = null;
        target.hostMeImg = null;
        target.markTv = null;
        target.intimacyTimeTv = null;
        target.intimacyDayTv = null;
        target.intimacyTv = null;

        // The anonymous listeners capture the fragment, so removing them ends each view's
        // reference back to it.
        wxLookImgView.setOnClickListener(null);
        wxLookImgView = null;
        qqLookImgView.setOnClickListener(null);
        qqLookImgView = null;
        markTvView.setOnClickListener(null);
        markTvView = null;
        // The container is detached like the others, even though the fragment never held a field
        // for it.
        profileIntimacyContainerView.setOnClickListener(null);
        profileIntimacyContainerView = null;
    }
}
