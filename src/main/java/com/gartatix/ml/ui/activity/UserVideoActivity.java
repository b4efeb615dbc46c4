/*
 * Shows a user's videos in a three-column grid, with pull-to-refresh and paging at the bottom. A
 * presenter does the loading and calls back into this activity through the view interface.
 * initView hands the launch intent to the presenter, builds the grid and wraps the presenter's
 * adapter in a header-and-footer adapter that carries the paging footer. initData shows the
 * loading state and asks for the first page. The presenter then reports each result through
 * showContent, showEmpty, showError, the notify methods and the footer methods, and the footer
 * state and refresh spinner decide whether another page may be requested.
 */
package com.gartatix.ml.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gartatix.ml.R;
import com.gartatix.ml.bean.VideoBean;
import com.gartatix.ml.contract.UserVideoContract;
import com.gartatix.ml.presenter.UserVideoPresenter;
import com.gartatix.ml.ui.activity.base.MVPBaseActivity;
import com.gartatix.ml.util.DensityUtil;
import com.gartatix.ml.util.adapter.CommonAdapter;
import com.gartatix.ml.util.adapter.MultiItemTypeAdapter;
import com.gartatix.ml.util.adapter.more.EndlessRecyclerOnScrollListener;
import com.gartatix.ml.util.adapter.more.HeaderAndFooterRecyclerViewAdapter;
import com.gartatix.ml.util.adapter.more.LoadingFooter;
import com.gartatix.ml.util.adapter.more.RecyclerViewStateUtils;
import com.gartatix.ml.util.recyclerview.GridSpacingItemDecoration;
import com.gartatix.ml.view.LoadingEmptyLayout;

public class UserVideoActivity extends MVPBaseActivity<UserVideoContract.IView, UserVideoPresenter>
    implements UserVideoContract.IView {

    @BindView(R.id.layout_topbar_tv_title)
    TextView layoutTopbarTvTitle;
    @BindView(R.id.rv_myvideo)
    RecyclerView rvMyvideo;
    @BindView(R.id.srl)
    SwipeRefreshLayout srl;
    @BindView(R.id.emptyLayout)
    LoadingEmptyLayout emptyLayout;
    /**
     * Wraps videoBeanCommonAdapter so the paging footer can be added, while the notify methods
     * below act on the inner adapter.
     */
    private HeaderAndFooterRecyclerViewAdapter adapter;
    /**
     * Created lazily by getPresenter, so every call in this class gets the same instance.
     */
    private UserVideoPresenter userVideoPresenter;
    private CommonAdapter<VideoBean> videoBeanCommonAdapter;

    /**
     * The extras are stored under the keys "userId" and "nickname", and initView passes this
     * intent to the presenter's initExtra.
     */
    public static void start(Activity activity, String userId, String nickname) {
        Intent intent = new Intent(activity, UserVideoActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("nickname",nickname);
        activity.startActivity(intent);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar
                .transparentStatusBar()  //透明状态栏
                .statusBarView(R.id.topbar).statusBarDarkFont(true)
                .init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    @Override
    protected UserVideoPresenter getPresenter() {
        if (userVideoPresenter == null) {
            userVideoPresenter = new UserVideoPresenter(this);
        }
        return userVideoPresenter;
    }

    @Override
    public void initData() {
        emptyLayout.showLoading();
        getPresenter().loadData(false);
    }

    @Override
    public void initView() {
        // Hands the launch intent to the presenter before any adapter or load call in this method.
        getPresenter().initExtra(getIntent());
        layoutTopbarTvTitle.setText("视频");

        rvMyvideo.setLayoutManager(new GridLayoutManager(this, 3));
        // The span count 3 must match the GridLayoutManager's so spacing is worked out per column,
        // and 14 dp is converted to pixels for the screen density.
        rvMyvideo.addItemDecoration(new GridSpacingItemDecoration(3, DensityUtil.dip2px(14.0F, this), false));

        videoBeanCommonAdapter = getPresenter().initAdapter();
        adapter = new HeaderAndFooterRecyclerViewAdapter(videoBeanCommonAdapter);
        rvMyvideo.setAdapter(adapter);

        rvMyvideo.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadNextPage(View view) {
                super.onLoadNextPage(view);

                // A scroll-to-end event is ignored while a page is loading, after the last page
                // was reached, or during a pull-to-refresh. This keeps a page from being requested
                // twice or overlapping a refresh.
                LoadingFooter.State state = RecyclerViewStateUtils.getFooterViewState(rvMyvideo);
                if (state == LoadingFooter.State.Loading) {
                    return;
                }
                if (state == LoadingFooter.State.TheEnd) {
                    return;
                }
                // loading more
                if (srl.isRefreshing()) {
                    return;
                }
                // Reached only when the footer is in another state, such as Normal after
                // removeFooterView.
                getPresenter().loadMoreData();
            }
        });

        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getPresenter().onRefresh();
            }
        });

        videoBeanCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Opens the player with the cover and video URL of the tapped item, each looked up
                // by position from the presenter.
                PlayerVideoActivity.start(UserVideoActivity.this, getPresenter().getVideoBean(position).getCover(), getPresenter().getVideoBean(position).getVideoUrl());
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });
    }

    /**
     * set layout id
     *
     * @return layoutID
     */
    @Override
    public int setLayoutId() {
        return R.layout.activity_user_video;
    }

    @Override
    public void showError() {
        // Retry from the error state shows loading again and runs a full refresh, not a next-page
        // load.
        emptyLayout.showError("", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                emptyLayout.showLoading();
                getPresenter().onRefresh();
            }
        });
    }

    @Override
    public void showEmpty() {
        emptyLayout.showEmpty();
    }

    @Override
    public void showContent() {
        emptyLayout.showContent();
    }

    @Override
    public void notifyData() {
        videoBeanCommonAdapter.notifyDataSetChanged();
    }

    @Override
    public void notifyItemRangeInserted(int positionStart, int itemCount) {
        videoBeanCommonAdapter.notifyItemRangeInserted(positionStart, itemCount);
    }

    @Override
    public void removeFooterView() {
        // Setting Normal lets onLoadNextPage request pages again.
        RecyclerViewStateUtils.setFooterViewState(rvMyvideo, LoadingFooter.State.Normal);
    }

    @Override
    public void showFooterLoadingView() {
        // While the footer is Loading, onLoadNextPage returns early, so no further page request
        // starts until the state changes.
        RecyclerViewStateUtils.setFooterViewState(this, rvMyvideo, UserVideoPresenter.PAGE_SIZE, LoadingFooter.State.Loading, null);
    }

    @Override
    public void showFooterEndView() {
        // TheEnd blocks page requests in onLoadNextPage until removeFooterView sets Normal again.
        RecyclerViewStateUtils.setFooterViewState(this, rvMyvideo, UserVideoPresenter.PAGE_SIZE, LoadingFooter.State.TheEnd, null);
    }

    @Override
    public void showLoading() {
        // The state is checked first so repeated calls leave a running spinner alone. A showing
        // spinner also blocks next-page loads.
        if (!srl.isRefreshing()) {
            srl.setRefreshing(true);
        }
    }

    @Override
    public void hideLoading() {
        if (srl.isRefreshing()) {
            srl.setRefreshing(false);
        }
    }

    @OnClick({R.id.layout_topbar_iv_left, R.id.layout_topbar_tv_left})
    public void onViewClicked(View view) {
        // The back icon and the back text both finish the activity, and other ids do nothing.
        switch (view.getId()) {
            case R.id.layout_topbar_iv_left:
            case R.id.layout_topbar_tv_left:
            finish();
                break;
        }
    }
}
