/*
 * Shows the stored user's VIP state with no request. Each of the three badges uses its colored
 * image when the user's flag for it equals 1, and its gray image otherwise.
 */
package com.gartatix.ml.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.gartatix.ml.R;
import com.gartatix.ml.bean.UserInfoBean;
import com.gartatix.ml.ui.activity.base.BaseActivity;
import com.gartatix.ml.util.UserUtils;

/**
 * VIP center: the stored user's three VIP badges and whether the user is a VIP.
 */
public class VipCenterActivity extends BaseActivity {

    /**
     * No extras are needed; everything shown comes from the stored user.
     */
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, VipCenterActivity.class));
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_vip_center;
    }

    /**
     * Only the title and back behavior are set here; the badges are filled in initData.
     */
    @Override
    public void initView() {
        initTopBar("VIP中心");
    }

    /**
     * The data reflects the last stored user, for example as refreshed by MainActivity at sign-in.
     */
    @Override
    public void initData() {
        // Example: isVip 1, isSvip 0 and isPlatinumVip 0 show the colored vip badge and two gray
        // ones; the message comes separately from UserUtils.isVipUser, not from these three flags.
        UserInfoBean user = UserUtils.getUserInfo();
        ((ImageView) findViewById(R.id.iv_vip)).setImageResource(user.getIsVip() == 1 ? R.mipmap.vip : R.mipmap.vip_gray);
        ((ImageView) findViewById(R.id.iv_svip)).setImageResource(user.getIsSvip() == 1 ? R.mipmap.vip_z : R.mipmap.vip_z_gray);
        ((ImageView) findViewById(R.id.iv_ssvip)).setImageResource(user.getIsPlatinumVip() == 1 ? R.mipmap.vip_b : R.mipmap.vip_b_gray);
        ((TextView) findViewById(R.id.tv_msg)).setText(UserUtils.isVipUser(user) ? "您已是VIP会员" : "您还不是VIP会员");
    }
}
