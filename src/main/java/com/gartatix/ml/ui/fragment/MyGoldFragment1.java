/*
 * Shows the signed-in user's gold balance and avatar, loads a two-column grid of gold prices, and
 * starts a payment for the selected price. Prices live in priceBeanList, which the adapter
 * receives once and getPrice refills in place; the adapter's pos marks the chosen row, and every
 * payment reads priceBeanList at that pos. onCreateView binds the views and registers for
 * EventBus, initData loads the header and prices, and onResume refreshes the balance. A
 * PayResultEvent reloads prices and, on success, the balance. onDestroyView unregisters and
 * unbinds, pairing with onCreateView.
 */
package com.gartatix.ml.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.gartatix.ml.R;
import com.gartatix.ml.api.ApiManager;
import com.gartatix.ml.api.SimpleCallback;
import com.gartatix.ml.bean.GoldPriceBean;
import com.gartatix.ml.bean.UserInfoBean;
import com.gartatix.ml.bean.UserWalletBean;
import com.gartatix.ml.event.PayResultEvent;
import com.gartatix.ml.helper.PopManager;
import com.gartatix.ml.ui.activity.VipCenterActivity;
import com.gartatix.ml.ui.adapter.GoldPriceAdapter2;
import com.gartatix.ml.ui.fragment.base.BaseFragment;
import com.gartatix.ml.util.DensityUtil;
import com.gartatix.ml.util.GsonUtil;
import com.gartatix.ml.util.KeyboardUtils;
import com.gartatix.ml.util.PayUtils;
import com.gartatix.ml.util.TextUtil;
import com.gartatix.ml.util.UserUtils;
import com.gartatix.ml.util.VersionUtils;
import com.gartatix.ml.util.adapter.MultiItemTypeAdapter;
import com.gartatix.ml.util.glide.GlideUtil;
import com.gartatix.ml.util.log.Log;
import com.gartatix.ml.util.recyclerview.GridSpacingItemDecoration;
import com.gartatix.ml.view.CircleImageView;
import com.gartatix.ml.view.LoadingEmptyLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyGoldFragment1 extends BaseFragment {
    @BindView(R.id.rv_gold)
    RecyclerView rvGold;
    @BindView(R.id.emptyLayout)
    LoadingEmptyLayout emptyLayout;
    @BindView(R.id.iv_wx)
    ImageView ivWx;
    @BindView(R.id.iv_ali)
    ImageView ivAli;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_vip)
    ImageView ivVip;
    @BindView(R.id.iv_svip)
    ImageView ivSvip;
    @BindView(R.id.civ_header)
    CircleImageView civHeader;
    private GoldPriceAdapter2 goldPriceAdapter;
    @BindView(R.id.tv_mygold)
    TextView tvMygold;
    Unbinder unbinder;
    @BindView(R.id.iv_ssvip)
    ImageView ivSsvip;
    private List<GoldPriceBean> priceBeanList = new ArrayList<>();
    private int payType = 1;//支付方式
    /**
     * Sent with each pay request. Stays 1 unless newInstance supplied a value under "robotType"
     * that initData reads back.
     */
    private int robotType = 1;


    /**
     * Putting robotType in the arguments bundle rather than a field keeps it across fragment
     * recreation, since the framework restores arguments.
     */
    public static MyGoldFragment1 newInstance(int robotType) {
        Bundle bundle = new Bundle();
        MyGoldFragment1 rechargeFragment = new MyGoldFragment1();
        bundle.putInt("robotType", robotType);
        rechargeFragment.setArguments(bundle);
        return rechargeFragment;
    }

    /**
     * Empty override, so this fragment applies no immersion bar setup of its own.
     */
    @Override
    protected void initImmersionBar() {

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_gold2, container, false);
        // Any method that touches rvGold, emptyLayout or the header views needs this binding
        // first, since those fields are null until then.
        unbinder = ButterKnife.bind(this, view);
        // Registration here is undone in onDestroyView, so onEvent is delivered only while the
        // view exists.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A bundle without the key also yields 1.
            robotType = bundle.getInt("robotType", 1);
        }
        getGoldPrice();
    }

    @Override
    public void initView() {
        // The adapter is given priceBeanList itself, so later updates refill that list and call
        // notifyDataSetChanged instead of building a new adapter.
        goldPriceAdapter = new GoldPriceAdapter2(mContext, R.layout.item_rv_gold, priceBeanList);
        rvGold.setNestedScrollingEnabled(false);
        rvGold.setLayoutManager(new GridLayoutManager(mContext, 2));
        // Two columns separated by 10dp, converted to pixels for the current density.
        rvGold.addItemDecoration(new GridSpacingItemDecoration(2, DensityUtil.dip2px(10.0F, mContext), false));
        rvGold.setAdapter(goldPriceAdapter);
        goldPriceAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // A tap only moves the selection. setPos records the row, and the full refresh
                // redraws both the old and new selection; payment later reads this pos.
                goldPriceAdapter.setPos(position);
                goldPriceAdapter.notifyDataSetChanged();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    private void getUserWallet() {
        // Reads the user id from UserUtils.getUserInfo(), so a signed-in user is a precondition.
        ApiManager.getUserWallet(UserUtils.getUserInfo().getUserId(), new SimpleCallback() {
            @Override
            public void onSuccess(String json) {
                UserWalletBean moneyBean = GsonUtil.GsonToBean(json, UserWalletBean.class);
                // A negative deposit shows "0": for example, -5 displays 0 and 120 displays 120.
                // Appending "" turns the number into text.
                tvMygold.setText(moneyBean.getDeposit() >= 0 ? moneyBean.getDeposit() + "" : "0");
            }

            @Override
            public void onFailed(int code, String msg) {
                showToast(msg);
            }

            @Override
            public void onBefore() {

            }

            @Override
            public void onAfter() {
                // Closes the loading dialog that onEvent opens before calling this method;
                // onResume calls it with no dialog open.
                dismissLoadingDialog();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        getUserWallet();
    }

    /*支付返回信息*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PayResultEvent event) {
        // Prices are reloaded after every payment result, success or failure, before the outcome
        // is shown.
        getPrice();
        if (event.isSuccess()) {
            showToast("支付成功");
            // This dialog is dismissed by getUserWallet's onAfter once the balance request
            // finishes.
            showLoadingDialog("加载中");
            getUserWallet();
        } else {
            Log.e(event.getMsg());
            showToast(event.getMsg());
        }
        // Hides the soft keyboard using tvMygold's window, whatever the payment outcome.
        KeyboardUtils.hideKeyboard(tvMygold);
    }


    public void getGoldPrice() {
        // The loading view stays until getPrice succeeds with a usable body, or fails and swaps in
        // the error view.
        emptyLayout.showLoading();
        UserInfoBean userInfoBean = UserUtils.getUserInfo();
        if (userInfoBean != null) {
            GlideUtil.loadUserHeaderImage(userInfoBean.getIcon(), mContext, civHeader);
            tvName.setText(userInfoBean.getNickName());
            // Each badge shows its colored image only when its flag equals 1. Any other value,
            // including 0, picks the gray image.
            ivVip.setImageResource(userInfoBean.getIsVip() == 1 ? R.mipmap.vip : R.mipmap.vip_gray);
            ivSsvip.setImageResource(userInfoBean.getIsSvip() == 1 ? R.mipmap.vip_z : R.mipmap.vip_z_gray);
            ivSvip.setImageResource(userInfoBean.getIsPlatinumVip() == 1 ? R.mipmap.vip_b : R.mipmap.vip_b_gray);
        }
        getPrice();
    }

    private void getPrice() {
        ApiManager.getGoldPrice(new SimpleCallback() {
            @Override
            public void onSuccess(String json) {
                // A body flagged by TextUtil.isNull leaves the list and the layout state
                // untouched, so a call from getGoldPrice stays on the loading view.
                if (TextUtil.isNull(json)) {
                    return;
                }
                List<GoldPriceBean> tmp = GsonUtil.GsonToList(json, GoldPriceBean.class);
                // Clearing and refilling the same list keeps the adapter's reference valid.
                priceBeanList.clear();
                priceBeanList.addAll(tmp);
                goldPriceAdapter.notifyDataSetChanged();
                emptyLayout.showContent();
            }

            @Override
            public void onFailed(int code, String msg) {
                showToast(msg);
                // Retry goes through getGoldPrice rather than getPrice, so the loading view
                // returns and the header is reloaded from the current user info.
                emptyLayout.showError("", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getGoldPrice();
                    }
                });
            }

            @Override
            public void onBefore() {
            }

            @Override
            public void onAfter() {

            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    public void getPayInfo(int pay, int coinId) {
        // The pay type and coin id vary per call. robotType comes from the arguments and the
        // version name from the activity; the two literal 1s are sent as they are.
        ApiManager.getPayInfo(pay, 1, coinId, VersionUtils.getVersionName(mActivity), robotType, 1, new SimpleCallback() {
            @Override
            public void onSuccess(String json) {
                // The server response is handed unparsed to PayUtils together with the pay type
                // for this call.
                PayUtils.getInstance().pay(mActivity, pay, json);
            }

            @Override
            public void onFailed(int code, String msg) {
                showToast(msg);
            }

            @Override
            public void onBefore() {

            }

            @Override
            public void onAfter() {
                // Dismisses the dialog shown for iv_ali before this request; the popup path
                // reaches here without one.
                dismissLoadingDialog();
            }
        });
    }

    @OnClick({R.id.iv_wx, R.id.iv_ali})
    public void onViewClicked(View view) {
        // With no price loaded there is nothing to pay for.
        if (priceBeanList.isEmpty()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_wx:
                // iv_wx sets payType to 2 but leaves the final choice to the popup, whose two
                // callbacks request pay type 2 or 1 regardless of this field.
                payType = 2;
                showPopPay();
                break;
            case R.id.iv_ali:
                payType = 1;
                showLoadingDialog("加载中");
                // Pays for whichever row the adapter currently marks as selected.
                getPayInfo(payType, priceBeanList.get(goldPriceAdapter.getPos()).getCoinId());
                break;
        }
    }

    private void showPopPay() {
        PopManager.showCharge(getActivity(), (o) -> {
            getPayInfo(2, priceBeanList.get(goldPriceAdapter.getPos()).getCoinId());
        }, (o) -> {
            getPayInfo(1, priceBeanList.get(goldPriceAdapter.getPos()).getCoinId());
        });
    }

    @OnClick({R.id.iv_vip, R.id.iv_svip})
    public void onViewClicked2(View view) {
        switch (view.getId()) {
            case R.id.iv_vip:
            case R.id.iv_svip:
                // Both badges open the same VIP center screen; iv_ssvip has no click binding.
                VipCenterActivity.start(mActivity);
                break;
        }
    }
}
