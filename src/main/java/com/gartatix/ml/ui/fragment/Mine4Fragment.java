/*
 * Shows the signed-in user's own page: head, name, id, level, wallet balances, VIP states,
 * signature, bound phone and a horizontal strip of users who liked them, with each row opening
 * another screen. Each time the page becomes visible, refresh shows the stored user at once and
 * then repaints from the server, while a second request reloads the likes. Server answers check
 * tvName and skip their work once the views are unbound.
 */
package com.gartatix.ml.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gartatix.ml.R;
import com.gartatix.ml.api.ApiManager;
import com.gartatix.ml.api.ToastCallback;
import com.gartatix.ml.bean.UserInfoBean;
import com.gartatix.ml.ui.activity.BindingPhoneActivity;
import com.gartatix.ml.ui.activity.EditTextActivity;
import com.gartatix.ml.ui.activity.MyPurseActivity2;
import com.gartatix.ml.ui.activity.MyXunDouActivity;
import com.gartatix.ml.ui.activity.SettingActivity;
import com.gartatix.ml.ui.activity.SystemMessageActivity;
import com.gartatix.ml.ui.activity.UserVideoActivity;
import com.gartatix.ml.ui.activity.VipCenterActivity;
import com.gartatix.ml.ui.fragment.base.BaseFragment;
import com.gartatix.ml.util.GsonUtil;
import com.gartatix.ml.util.SPUtils;
import com.gartatix.ml.util.TextUtil;
import com.gartatix.ml.util.UserUtils;
import com.gartatix.ml.util.adapter.CommonAdapter;
import com.gartatix.ml.util.adapter.base.ViewHolder;
import com.gartatix.ml.util.glide.GlideUtil;
import com.gartatix.ml.util.x5.X5WebViewActivity;
import com.gartatix.ml.view.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * The Mine page: the stored user (refreshed from the server whenever the page shows), the wallet,
 * VIP states, the bound phone and the users who liked this user; each row opens its screen.
 */
public class Mine4Fragment extends BaseFragment {
    @BindView(R.id.civ_header)
    CircleImageView civHeader;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_id)
    TextView tvId;
    @BindView(R.id.me_item_tv5)
    TextView tvPhone;
    @BindView(R.id.iv_level)
    ImageView ivLevel;
    @BindView(R.id.tv_xunbi)
    TextView tvXunbi;
    @BindView(R.id.me_item_tv6)
    TextView tvCar;
    @BindView(R.id.me_item_tv3)
    TextView tvGongzhong;
    @BindView(R.id.me_item_tv4)
    TextView tvQq;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.mine_like_rlv)
    RecyclerView likeRLV;
    @BindView(R.id.mine_like_empty)
    LinearLayout likeEmptyLLt;
    @BindView(R.id.me_like_num)
    TextView likeNumTv;
    @BindView(R.id.me_item_tv2)
    TextView itemVipTv;
    @BindView(R.id.me_item_tv1)
    TextView itemNoleTv;
    @BindView(R.id.civ_header_nole)
    ImageView noleStroke;
    @BindView(R.id.me_item_parent9)
    ViewGroup inviteActView;
    @BindView(R.id.tv_data_pkg)
    TextView dataPkgTv;
    @BindView(R.id.tv_xundou)
    TextView tvXundou;
    int fontSize;
    Unbinder unbinder;
    /**
     * The list handed to likeAdapter; refresh empties and refills it in place rather than swapping
     * in a new list.
     */
    private final List<UserInfoBean> likeUsers = new ArrayList<>();
    private CommonAdapter<UserInfoBean> likeAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine4, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initView() {
        likeRLV.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        // Built once per view; each item binds the liker's head and nick name.
        likeAdapter = new CommonAdapter<UserInfoBean>(mContext, R.layout.item_like_user, likeUsers) {
            @Override
            protected void convert(ViewHolder holder, UserInfoBean user, int position) {
                GlideUtil.loadUserHeaderImage(user.getIcon(), mContext, (ImageView) holder.getView(R.id.iv_like_header));
                holder.setText(R.id.tv_like_name, user.getNickName());
            }
        };
        likeRLV.setAdapter(likeAdapter);
    }

    /**
     * Left empty because loading happens in refresh, which onResume already runs after the view is
     * created.
     */
    @Override
    public void initData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so coming back from any screen opened here shows fresh data.
        refresh();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hide and show transactions don't call onResume, so a page shown again after being hidden
        // refreshes here.
        if (!hidden) refresh();
    }

    /** Shows the stored user at once, then the server's user (with the wallet) and the likes. */
    private void refresh() {
        // The stored user goes first, so the page isn't blank while the request is in flight.
        showUser(UserUtils.getUserInfo());
        UserUtils.updateUserInfo(new UserUtils.UserInfoListener() {
            @Override
            public void onSucess(UserInfoBean userInfoBean) {
                // tvName is null once ButterKnife has unbound the views in onDestroyView, so a
                // late answer is dropped.
                if (tvName != null) showUser(userInfoBean);
            }

            @Override
            public void onFailed(int code, String message) {
                // On failure the stored user already on screen stays.
                showToast(message);
            }
        });
        ApiManager.getLikeUsers(new ToastCallback(mContext) {
            @Override
            public void onSuccess(String data) {
                if (tvName == null) return;
                // The list is replaced whole, so repeated refreshes don't append the same likers
                // again.
                likeUsers.clear();
                likeUsers.addAll(GsonUtil.GsonToList(data, UserInfoBean.class));
                likeAdapter.notifyDataSetChanged();
                // For example, three likers show "3", hide the empty hint and show the strip; with
                // none it shows "0" and the hint.
                likeNumTv.setText(String.valueOf(likeUsers.size()));
                likeEmptyLLt.setVisibility(likeUsers.isEmpty() ? View.VISIBLE : View.GONE);
                likeRLV.setVisibility(likeUsers.isEmpty() ? View.GONE : View.VISIBLE);
            }
        });
    }

    private void showUser(UserInfoBean user) {
        GlideUtil.loadUserHeaderImage(user.getIcon(), mContext, civHeader);
        tvName.setText(user.getNickName());
        tvId.setText("ID:" + user.getUserId());
        // The level and wallet parts are optional; when one is missing, its views keep whatever
        // they showed before.
        if (user.getEnergyLevel() != null) {
            ivLevel.setImageResource(UserUtils.getStartLevel(user.getEnergyLevel().getLevel()));
            tvLevel.setText(user.getEnergyLevel().getLevelName());
        }
        if (user.getUserWallet() != null) {
            // A negative deposit shows as 0, e.g. -20 gives "0"; beans are shown as they are.
            tvXunbi.setText(String.valueOf(Math.max(user.getUserWallet().getDeposit(), 0)));
            tvXundou.setText(String.valueOf(user.getUserWallet().getBeans()));
        }
        // Noble holds when either the SVIP or the platinum VIP flag is 1, and only then does the
        // ring around the head show; plain VIP is shown on its own row.
        boolean noble = user.getIsSvip() == 1 || user.getIsPlatinumVip() == 1;
        itemNoleTv.setText(noble ? "已开通" : "未开通");
        noleStroke.setVisibility(noble ? View.VISIBLE : View.GONE);
        itemVipTv.setText(user.getIsVip() == 1 ? "已开通" : "未开通");
        tvGongzhong.setText(user.getSignature());
        // When TextUtil.isNull finds no phone, 未绑定 is shown instead.
        tvPhone.setText(TextUtil.isNull(user.getPhone()) ? "未绑定" : user.getPhone());
    }

    public void onViewClicked(View view) {
        // Read from the stored info rather than the last server answer, so the video screen gets
        // the id and name saved by UserUtils.
        UserInfoBean user = UserUtils.getUserInfo();
        switch (view.getId()) {
            case R.id.civ_header:
                EditTextActivity.start(mActivity, 3);
                break;
            case R.id.iv_level:
                X5WebViewActivity.start(mActivity, (String) SPUtils.getParam(SPUtils.H5_userlevel, ""));
                break;
            case R.id.ll_xundou:
                MyXunDouActivity.start(mActivity);
                break;
            case R.id.ll_xunbi:
                MyPurseActivity2.start(mActivity);
                break;
            case R.id.me_item_parent1:
            // Both VIP rows open the same VIP center.
            case R.id.me_item_parent2:
                VipCenterActivity.start(mActivity);
                break;
            case R.id.me_item_parent3:
                EditTextActivity.start(mActivity, 4);
                break;
            case R.id.me_item_parent4:
                UserVideoActivity.start(mActivity, String.valueOf(user.getUserId()), user.getNickName());
                break;
            case R.id.me_item_parent5:
                BindingPhoneActivity.start(mActivity);
                break;
            case R.id.me_item_parent6:
                SystemMessageActivity.start(mActivity);
                break;
            case R.id.me_item_parent7:
                SettingActivity.start(mActivity);
                break;
            case R.id.me_item_parent8:
                // The ranking and guide pages pass their own titles to the web screen; the level
                // page opened from iv_level passes none.
                X5WebViewActivity.start(mActivity, (String) SPUtils.getParam(SPUtils.H5_phb, ""), "排行榜");
                break;
            case R.id.me_item_parent9:
                X5WebViewActivity.start(mActivity, (String) SPUtils.getParam(SPUtils.H5_xszn, ""), "新手指南");
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Clearing the unbinder marks the view as gone; unbind has already released the bound
        // fields.
        unbinder = null;
    }
}
