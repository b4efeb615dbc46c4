/*
 * Puts the gold recharge fragment into fl_container under a top bar with a visible right text. The
 * top bar views are fields bound by annotation, filled by ButterKnife.bind in
 * BaseActivity.onCreate before initView reads them.
 */
package com.gartatix.ml.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.gartatix.ml.R;
import com.gartatix.ml.ui.activity.base.BaseActivity;
import com.gartatix.ml.ui.fragment.MyGoldFragment1;

import butterknife.BindView;

/**
 * My purse: the gold recharge page under the top bar; the right text opens the gold records.
 */
public class MyPurseActivity2 extends BaseActivity {
    /**
     * Injected by the BindView annotation during BaseActivity.onCreate, so initView can use these
     * two fields without a lookup.
     */
    @BindView(R.id.layout_topbar_tv_title)
    TextView layoutTopbarTvTitle;
    @BindView(R.id.layout_topbar_tv_right)
    TextView layoutTopbarTvRight;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, MyPurseActivity2.class));
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_my_purse2;
    }

    @Override
    public void initView() {
        layoutTopbarTvTitle.setText("我的钱包");
        layoutTopbarTvRight.setVisibility(View.VISIBLE);
        // Adding only when the container is empty keeps a restored fragment from being duplicated
        // after recreation.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_container) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_container, MyGoldFragment1.newInstance(1)).commit();
        }
    }

    @Override
    public void initData() {

    }

    /**
     * Back closes the screen; the right text opens the records with type 2, which
     * EnergyDetailedActivity treats as gold. Other ids are ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_topbar_iv_left:
                finish();
                break;
            case R.id.layout_topbar_tv_right:
                EnergyDetailedActivity.startActivity(this, 2);
                break;
        }
    }
}
