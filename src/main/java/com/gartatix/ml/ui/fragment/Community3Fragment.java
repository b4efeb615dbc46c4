/*
 * Shows a three-page swipeable community screen whose pages are all Community2Fragment instances,
 * under a sliding tab strip titled from mTitles, with a header row of three icons. initView builds
 * the pages into list, and the inner FindAdapter serves them to the ViewPager by index, so the
 * order of list must match the order of the titles. Page selections are reported as analytics
 * events. Icon taps either open a web page with a URL read from SPUtils or post an EventBus
 * message. Views are bound in onCreateView and released in onDestroyView, and initView uses the
 * bound views, so it has to run in between.
 */
package com.gartatix.ml.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.gartatix.ml.R;
import com.gartatix.ml.ui.fragment.base.BaseFragment;
import com.gartatix.ml.util.SPUtils;
import com.gartatix.ml.util.UMUtils;
import com.gartatix.ml.util.tablayout.CustomSlidingTabLayout;
import com.gartatix.ml.util.tablayout.listener.OnTabSelectListener;
import com.gartatix.ml.util.x5.X5WebViewActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class Community3Fragment extends BaseFragment {

    @BindView(R.id.vp_container)
    ViewPager vpContainer;
    @BindView(R.id.stl)
    CustomSlidingTabLayout stl;
    @BindView(R.id.topbar)
    View topbar;
    /**
     * Tab titles by page index; they must stay in step with the order in which initView adds
     * fragments to list.
     */
    private final String[] mTitles = {
            "关注", "发现", "附近"
    };
    /**
     * Holds the binding made by ButterKnife.bind; onDestroyView calls unbind on it to null the
     * view fields and drop the click listeners.
     */
    Unbinder unbinder;
    private FindAdapter findAdapter;
    /**
     * Pre-built page fragments indexed by ViewPager position, filled once in initView.
     */
    private List<Fragment> list = new ArrayList<>();

    private Fragment fragment_concern;
    private Fragment fragment_find;
    private Fragment fragment_city;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Uses topbar as the status-bar placeholder and switches the status-bar text to dark.
        mImmersionBar.statusBarView(topbar)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_community3, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // The three pages share one class and differ only in the integer given to newInstance; the
        // order of the add calls below decides which argument appears under which title.
        fragment_concern = Community2Fragment.newInstance(2);
        fragment_find = Community2Fragment.newInstance(1);
        fragment_city =  Community2Fragment.newInstance(3);
        list.add(fragment_concern);
        list.add(fragment_find);
        list.add(fragment_city);
        // The child fragment manager ties the pages to this fragment's lifecycle.
        findAdapter = new FindAdapter(getChildFragmentManager());
        vpContainer.setAdapter(findAdapter);
        stl.setViewPager(vpContainer, mTitles);
        // Opens on the middle tab (index 1) rather than the first.
        stl.setCurrentTab(1);

        stl.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {

            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        vpContainer.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Maps the page index to an analytics event name; an index outside 0 to 2 logs
                // nothing.
                switch (position) {
                    case 0:
                        UMUtils.onEvent(mContext, "community_concern");
                        break;
                    case 1:
                        UMUtils.onEvent(mContext, "community_find");
                        break;
                    case 2:
                        UMUtils.onEvent(mContext, "community_local");
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    /**
     * Inner (non-static) so it can read the enclosing list, and it hands out those existing
     * fragments instead of creating new ones.
     */
    class FindAdapter extends FragmentPagerAdapter {
        private FragmentManager fm;

        public FindAdapter(FragmentManager fm) {
            super(fm);
            this.fm = fm;
        }

        @Override
        public Fragment getItem(int position) {
            return list.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // super.instantiateItem attaches or adds the fragment in the child manager, and the
            // extra transaction makes it visible again if destroyItem had hidden it.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            fm.beginTransaction().show(fragment).commit();
            return fragment;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            Fragment fragment = list.get(position);
            fm.beginTransaction().hide(fragment).commit();
        }

        @Override
        public int getCount() {
            return list == null ? 0 : list.size();
        }
    }


    /**
     * One handler for all three header icons, told apart by view id.
     */
    @OnClick({R.id.nav_game_img, R.id.nav_encounter_img, R.id.nav_bb_img})
    public void onViewClicked(View view) {
        // Stays null only for the encounter icon, which posts the Integer 2 on the default
        // EventBus instead, so the null check below opens no web page in that case.
        String url = null;
        switch (view.getId()) {
            case R.id.nav_game_img:
                url = (String) SPUtils.getParam(SPUtils.H5_game, "");
                break;
            case R.id.nav_encounter_img:
                EventBus.getDefault().post(2);
                break;
            case R.id.nav_bb_img:

                // The two web icons fall back to different defaults when nothing is stored: an
                // empty string for the game and a single space here. Neither default is null, so
                // both still reach X5WebViewActivity.
                url = (String) SPUtils.getParam(SPUtils.H5_XBABY, " ");
                break;
        }
        if (url!=null) {
            X5WebViewActivity.start(getActivity(), url);
        }


    }
}
