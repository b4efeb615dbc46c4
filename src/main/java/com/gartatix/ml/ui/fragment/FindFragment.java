/*
 * Hosts a discovery screen: a ViewPager with 关注 and 约聊 pages, optional 聊场 and 附近 pages, a sliding
 * tab strip, rank and search icons and a promotional image. initView reads two stored flags to
 * decide which pages exist, builds list and the matching titles, and selects the 约聊 page. initData
 * asks the server for activity configuration and passes the results to the 约聊 page and the
 * promotional image. While its view exists the fragment is registered on the default EventBus, and
 * it turns tab reselects or incoming FindListRefreshEvent messages into FindRefreshEvent posts for
 * the first two pages. The selected page index is kept in position so that hidden-state changes
 * reach that page.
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
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.gartatix.ml.R;
import com.gartatix.ml.api.ApiManager;
import com.gartatix.ml.api.SimpleCallback;
import com.gartatix.ml.bean.ActiveConfBean;
import com.gartatix.ml.event.FindListRefreshEvent;
import com.gartatix.ml.event.FindRefreshEvent;
import com.gartatix.ml.helper.AppLog;
import com.gartatix.ml.ui.activity.SearchActivity;
import com.gartatix.ml.ui.fragment.base.BaseFragment;
import com.gartatix.ml.util.CommonUtil;
import com.gartatix.ml.util.GsonUtil;
import com.gartatix.ml.util.LocationUtils;
import com.gartatix.ml.util.SPUtils;
import com.gartatix.ml.util.TextUtil;
import com.gartatix.ml.util.TimeCommonUtils;
import com.gartatix.ml.util.UMUtils;
import com.gartatix.ml.util.glide.GlideUtil;
import com.gartatix.ml.util.log.Log;
import com.gartatix.ml.util.tablayout.CustomSlidingTabLayout;
import com.gartatix.ml.util.tablayout.listener.OnTabSelectListener;
import com.gartatix.ml.util.x5.X5WebViewActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FindFragment extends BaseFragment {
    Unbinder unbinder;
    @BindView(R.id.vp_container)
    ViewPager vpContainer;
    @BindView(R.id.stl)
    CustomSlidingTabLayout stl;
    @BindView(R.id.iv_rank)
    ImageView ivRank;
    @BindView(R.id.rob_chat_main_image)
    ImageView rob_chat_main_image;
    @BindView(R.id.iv_search)
    ImageView ivSearch;

    /**
     * Default titles when the 附近 page exists; initView swaps in a two-entry array when it does
     * not, and getTitles may insert 聊场.
     */
    private String[] COMMON_TITLES = {
            "关注", "约聊", "附近"
    };
    private FindAdapter findAdapter;
    /**
     * Page fragments in ViewPager order; FindAdapter serves them by index, so this order must
     * match getTitles.
     */
    private List<Fragment> list = new ArrayList<>();
    /**
     * Kept separately so the configuration callback can hand the hot ad to this FindHotFragment
     * page; it is null until initView runs, and the callback checks for that.
     */
    private Fragment fragment_online;
    private List<String> idlist = new ArrayList<>();
    /**
     * Both flags come from SPUtils in initView: the 聊场 tab is off and the 附近 tab is on unless a
     * value is stored.
     */
    private boolean isOVocieTab;
    private boolean isCityTab;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.statusBarView(R.id.topbar)
                .statusBarDarkFont(true)
                .init();
    }
    /**
     * Last page index reported by onPageSelected; onHiddenChanged forwards to the page at this
     * index.
     */
    private int position=0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_find, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Paired with the unregister in onDestroyView; it is what lets onEvent receive
        // FindListRefreshEvent.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void initData() {
        getActiveInfo();
    }
    /**
     * First active site-1 configuration entry; the promotional image's click handler passes it to
     * CommonUtil.activeJump, and it is null until a response sets it.
     */
    ActiveConfBean mConfBean;

    private void getActiveInfo() {
        ApiManager.getActiveConfInfos(new SimpleCallback() {
            @Override
            public void onSuccess(String data) {
                // The response can arrive after the screen is gone, so the callback stops before
                // touching views if the activity is missing, finishing or destroyed.
                if (getActivity() == null) {
                    return;
                }
                if (getActivity().isFinishing()) {
                    return;
                }
                if (getActivity().isDestroyed()) {
                    return;
                }
                List<ActiveConfBean> beans = GsonUtil.GsonToList(data, ActiveConfBean.class);
                if (beans == null || beans.size() < 1) {
                    return;
                }
                List<ActiveConfBean> botamImagerBeans = new ArrayList<>();
                List<ActiveConfBean> hotBeans = new ArrayList<>();
                // Only entries with status 1 count; site 1 feeds the promotional image, site 2 the
                // hot ad, and other sites are ignored. Only the first entry of each group is used.
                // Example: (status, site) pairs (1,2), (0,1), (1,1) take the hot ad from the first
                // entry and the image from the third.
                for (ActiveConfBean bean : beans) {
                    if (bean.getStatus() == 1) {
                        if (bean.getSite() == 1) {
                            botamImagerBeans.add(bean);
                        } else if (bean.getSite() == 2) {
                            hotBeans.add(bean);
                        }
                    }
                }
                if (hotBeans.size() > 0) {
                    ActiveConfBean betImageBean = hotBeans.get(0);
                    if (fragment_online != null) {
                        ((FindHotFragment) fragment_online).setHotAdBean(betImageBean);
                    }
                }

                if (botamImagerBeans.size() > 0) {
                    mConfBean = botamImagerBeans.get(0);
                    // The image is made visible only once such an entry exists; otherwise its
                    // visibility is left unchanged.
                    rob_chat_main_image.setVisibility(View.VISIBLE);
                    GlideUtil.loadImageFitCenter(mConfBean.getDisplayResources(), getActivity(), rob_chat_main_image);
                }
            }

            @Override
            public void onFailed(int errorCode, String msg) {

            }

            @Override
            public void onBefore() {
            }

            @Override
            public void onAfter() {
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FindListRefreshEvent event) {
        // Refreshes whichever tab is current, passing isClicked as false.
        refreshList(stl.getCurrentTab(),false);
    }

    @Override
    public void initView() {
        isOVocieTab = (boolean) SPUtils.getParam(SPUtils.VOICETAB, false);
        isCityTab = (boolean) SPUtils.getParam(SPUtils.CITYTAB, true);
        FindNewFragment fragment_concern = FindNewFragment.newInstance(1, false);
        fragment_online = FindHotFragment.newInstance("video");
        LocalFragment fragment_city = LocalFragment.newInstance(2);//附近

        list.add(fragment_concern);//关注
        list.add(fragment_online);//约聊
        // The 聊场 page is a second FindHotFragment built with "voice". It sits between 约聊 and 附近,
        // which is where getTitles puts its title.
        if (isOVocieTab) {
            list.add(FindHotFragment.newInstance("voice"));//聊场
        }
        if (isCityTab) {
            list.add(fragment_city);//附近
        } else {
            // Without 附近 the titles shrink to two, so getTitles still yields exactly one title per
            // page.
            COMMON_TITLES = new String[]{
                    "关注", "约聊"
            };
        }
        findAdapter = new FindAdapter(getChildFragmentManager());
        vpContainer.setAdapter(findAdapter);
        stl.setViewPager(vpContainer, getTitles());

        stl.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {

            }

            @Override
            public void onTabReselect(int position) {
                Log.e("onTabReselect"+position);
                // Ignores a reselect that follows another tap too closely, so a double tap posts
                // only one refresh.
                if (TimeCommonUtils.isFastDoubleClick()){
                    return;
                }
                refreshList(position,true);
            }
        });

        vpContainer.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Logs an analytics event chosen by page index; an index above 3 logs nothing.
                switch (position) {
                    case 0:
                        //关注
                        UMUtils.onEvent(mContext, "xunxun_concern");

                        break;
                    case 1:
                        UMUtils.onEvent(mContext, "xunxun_hot");
                        break;
                    case 2:
                        UMUtils.onEvent(mContext, "xunxun_find");
                        break;
                    case 3:
                        //附近
                        UMUtils.onEvent(mContext, "xunxun_local");
                        break;
                }
                FindFragment.this.position = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        rob_chat_main_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ApiManager.statistic(1, null);
                CommonUtil.activeJump(getActivity(), mConfBean);
            }
        });

        // The page-change listener is already registered, so this first jump also runs
        // onPageSelected, which logs the index-1 event and sets position to 1.
        vpContainer.setCurrentItem(1);
        // Only the 附近 tab takes a city name, so the location lookup is skipped when that tab is
        // off.
        if (isCityTab) {
            updateLocation();
        }
    }

    private void updateLocation() {
        // If the strip has no tabs there is nothing to retitle.
        final int len = stl.getLen();
        if (len == 0) {
            return;
        }
        LocationUtils instance = LocationUtils.getInstance(mContext);
        String cityName = instance.getCity(instance.showLocation());
        if (!TextUtil.isNull(cityName)) {
            // Drops one trailing 市 and uses the name as the last tab's title only when 1 to 4
            // characters remain; with 附近 on, that last tab is 附近. Example: "广州市" becomes "广州" (2
            // characters) and replaces the 附近 title, while a longer name leaves 附近 unchanged.
            if (cityName.charAt(cityName.length() - 1) == '市') {
                cityName = cityName.substring(0, cityName.length() - 1);
            }
            int length = cityName.length();
            if (length > 0 && length <= 4) {
                stl.setTitle(len - 1, cityName);
            }
        }
    }

    private String[] getTitles() {
        if (!isOVocieTab) {
            return COMMON_TITLES;
        }
        // Puts 聊场 where its page is: before 附近 when the nearby tab is on, else last. Example:
        // {关注, 约聊, 附近} becomes {关注, 约聊, 聊场, 附近}, and {关注, 约聊} becomes {关注, 约聊, 聊场}.
        String[] tmpTitles = Arrays.copyOf(COMMON_TITLES, COMMON_TITLES.length + 1);
        tmpTitles[COMMON_TITLES.length] = tmpTitles[COMMON_TITLES.length - 1];
        tmpTitles[isCityTab ? COMMON_TITLES.length - 1 : COMMON_TITLES.length] = "聊场";
        return tmpTitles;
    }

    /**
     * Only tabs 0 and 1 have refresh events, with codes 1 and 4; other tabs post nothing.
     * isClicked is passed on to the event unchanged.
     */
    private void refreshList(int position,boolean isClicked) {
        switch (position) {
            case 0:
                EventBus.getDefault().post(new FindRefreshEvent(1,isClicked));
                break;
            case 1:
                EventBus.getDefault().post(new FindRefreshEvent(4,isClicked));
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Unregistering stops further events from reaching onEvent, which reads stl, a field that
        // unbind has just set to null.
        EventBus.getDefault().unregister(this);
    }


    @OnClick(R.id.iv_rank)
    public void onViewClicked() {
        // Falls back to an empty URL when no rank page is stored, and the page is opened either
        // way.
        final String url = (String) SPUtils.getParam(SPUtils.H5_RANK, "");

        X5WebViewActivity.start(mActivity, url,false);
    }

    @OnClick(R.id.iv_search)
    public void onViewClicked1() {
       SearchActivity.start(mActivity);
    }


    /**
     * Serves the fragments already in list instead of creating new ones, and uses show and hide
     * instead of attach and detach.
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
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            // commitAllowingStateLoss lets the show go through even after the state has been
            // saved, where commit would throw; the change may then be lost if the fragment is
            // restored.
            fm.beginTransaction().show(fragment).commitAllowingStateLoss();
            return fragment;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Skips super, so pages are only hidden, never detached, and they keep their views.
            Fragment fragment = list.get(position);
            fm.beginTransaction().hide(fragment).commitAllowingStateLoss();
        }

        @Override
        public int getCount() {
            return list == null ? 0 : list.size();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        AppLog.printDebug("find parent hiden__" + hidden);
        // Passes this fragment's hidden change on to the last selected page, so that page also
        // learns when the parent is hidden or shown; the size check covers a position with no
        // page.
        if (list.size() > position) {
            list.get(position).onHiddenChanged(hidden);
        }
    }
}
