package com.gartatix.ml.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import com.gartatix.ml.R;
import com.gartatix.ml.bean.ActiveConfBean;
import com.gartatix.ml.util.glide.GlideUtil;

/**
 * Discover's hot page (kind "video", or "voice" for 聊场): the server's users, with the hot ad's
 * image above the list once it is set. Reloads on a FindRefreshEvent of type 4.
 */
public class FindHotFragment extends UserListFragment {
    private ActiveConfBean hotAdBean;

    public static FindHotFragment newInstance(String kind) {
        return with(new FindHotFragment(), kind, 4);
    }

    public void setHotAdBean(ActiveConfBean bean) {
        hotAdBean = bean;
        showAd();
    }

    @Override
    public void initView() {
        super.initView();
        showAd();
    }

    private void showAd() {
        if (hotAdBean == null || getView() == null) {
            return;
        }
        ImageView ivAd = getView().findViewById(R.id.iv_ad);
        ivAd.setVisibility(View.VISIBLE);
        GlideUtil.loadImage(hotAdBean.getDisplayResources(), mContext, ivAd);
    }
}
