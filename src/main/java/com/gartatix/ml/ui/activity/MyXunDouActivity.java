/*
 * Shows the signed-in user's profile, badge icons and wallet beans count, and sends clicks to the
 * VIP center, two web pages and a detail list. initView sets the top bar, and initData fills the
 * rest from cached user info. It fetches fresh info only when the cached copy has no wallet.
 */
package com.gartatix.ml.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gartatix.ml.R;
import com.gartatix.ml.bean.UserInfoBean;
import com.gartatix.ml.bean.UserWalletBean;
import com.gartatix.ml.contract.XunDouInfoContract;
import com.gartatix.ml.presenter.MyXunDouInfoPresenter;
import com.gartatix.ml.ui.activity.base.MVPBaseActivity;
import com.gartatix.ml.util.SPUtils;
import com.gartatix.ml.util.ToastUtils;
import com.gartatix.ml.util.UserUtils;
import com.gartatix.ml.util.glide.GlideUtil;
import com.gartatix.ml.util.x5.X5WebViewActivity;

/**
 * 寻豆
 */

public class MyXunDouActivity extends MVPBaseActivity<XunDouInfoContract.IView,MyXunDouInfoPresenter> implements XunDouInfoContract.IView {
    @BindView(R.id.layout_topbar_tv_title)
    TextView layout_topbar_tv_title;
    @BindView(R.id.layout_topbar_tv_right)
    View layout_topbar_tv_right;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.civ_header)
    ImageView civ_header;

    @BindView(R.id.tv_xunDou_num)
    TextView tv_xunDou_num;
    MyXunDouInfoPresenter presenter;
    @BindView(R.id.iv_vip)
    ImageView vip;
    @BindView(R.id.iv_svip)
    ImageView svip;
    @BindView(R.id.iv_ssvip)
    ImageView ivSsvip;
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, MyXunDouActivity.class));
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.statusBarDarkFont(true)
                .statusBarView(R.id.viewbar)
                .init();
    }

    @Override
    protected MyXunDouInfoPresenter getPresenter() {
        // Lazy creation keeps one presenter per activity, however often this is called.
        if (presenter == null) presenter = new MyXunDouInfoPresenter();
        return presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate, so the annotated fields stay null until this line.
        ButterKnife.bind(this);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_my_xundou;
    }

    /**
     * One handler serves all six ids, and the switch picks the action by the clicked view's id.
     */
    @OnClick({R.id.fl_game_1, R.id.fl_game_2, R.id.tv_start_vip, R.id.layout_topbar_iv_left, R.id.layout_topbar_tv_right, R.id.ll_vip})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_topbar_iv_left:
                finish();
                break;
            case R.id.tv_start_vip:
            case R.id.ll_vip:
                VipCenterActivity.start(this);
                break;
            case R.id.fl_game_1:
                // The game URL comes from stored preferences with an empty default. Unlike the
                // second web entry, this screen finishes after launching it.
                X5WebViewActivity.start(this, (String) SPUtils.getParam(SPUtils.H5_game, ""));
                finish();
                break;
            case R.id.fl_game_2:
                // Passes false as an extra argument to the web activity and keeps this screen
                // open.
                X5WebViewActivity.start(this,(String) SPUtils.getParam(SPUtils.H5_choujiang,""),false);
                break;
            case R.id.layout_topbar_tv_right:
                EnergyDetailedActivity.startActivity(this,1);
                break;
        }
    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showError() {

    }

    @Override
    public void showContent() {

    }

    @Override
    public void initData() {
        UserInfoBean userInfoBean = UserUtils.getUserInfo();
        tv_name.setText(userInfoBean.getNickName());
        GlideUtil.loadImage(userInfoBean.getIcon(), MyXunDouActivity.this, civ_header);
        // Each badge shows its colored icon only when its flag is exactly 1, and any other value
        // picks the gray one. For example, isVip 1 with isSvip 0 gives vip and vip_z_gray.
        vip.setImageResource(userInfoBean.getIsVip() == 1 ? R.mipmap.vip : R.mipmap.vip_gray);
        svip.setImageResource(userInfoBean.getIsSvip() == 1 ? R.mipmap.vip_z : R.mipmap.vip_z_gray);
        ivSsvip.setImageResource(userInfoBean.getIsPlatinumVip() == 1 ? R.mipmap.vip_b : R.mipmap.vip_b_gray);
        UserWalletBean userWallet = userInfoBean.getUserWallet();
        // With a cached wallet, the count shows at once; the beans value becomes text by
        // concatenation with an empty string.
        if (userWallet != null) {
            tv_xunDou_num.setText(userWallet.getBeans() + "");
        }else {
            // Without a wallet, the user info is refreshed. On success the count is shown only if
            // the new info has a wallet; on failure the info string is toasted.
            UserUtils.updateUserInfo(new UserUtils.UserInfoListener() {
                @Override
                public void onSucess(UserInfoBean userInfoBean) {
                    UserWalletBean userWallet = userInfoBean.getUserWallet();
                    if (userWallet != null) {
                        tv_xunDou_num.setText(userWallet.getBeans() + "");
                    }
                }
                @Override
                public void onFailed(int code, String info) {
                    ToastUtils.showToast(MyXunDouActivity.this, info);
                }
            });
        }
    }

    @Override
    public void initView() {
        layout_topbar_tv_title.setText("我的寻豆");
        layout_topbar_tv_right.setVisibility(View.VISIBLE);
    }
}
