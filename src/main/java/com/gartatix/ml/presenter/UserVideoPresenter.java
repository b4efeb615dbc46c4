/*
 * Drives a user's video list. onRefresh and loadMoreData show their loading UI, then loadData
 * fetches a page and merges it into the list the adapter shares. page advances only on success, so
 * a failed load-more retries the same page. Each callback returns early once the view is detached.
 */
package com.gartatix.ml.presenter;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;

import com.gartatix.ml.R;
import com.gartatix.ml.api.ApiManager;
import com.gartatix.ml.api.SimpleCallback;
import com.gartatix.ml.bean.VideoBean;
import com.gartatix.ml.common.GlideUtils;
import com.gartatix.ml.contract.UserVideoContract;
import com.gartatix.ml.util.GsonUtil;
import com.gartatix.ml.util.adapter.CommonAdapter;
import com.gartatix.ml.util.adapter.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads a user's videos from the server page by page (18 a page) into the list it owns, and has the
 * view show the list's state.
 */
public class UserVideoPresenter extends BasePresenter<UserVideoContract.IView> {
    public static final int PAGE_SIZE = 18;
    private final List<VideoBean> videos = new ArrayList<>();
    private String userId;
    private int page;

    public UserVideoPresenter(UserVideoContract.IView view) {
        attachView(view);
    }

    /**
     * Must run before any load, since loadData sends the userId read here.
     */
    public void initExtra(Intent intent) {
        userId = intent.getStringExtra("userId");
    }

    /**
     * Casts the view to a Context, so the attached view must be an Activity or another Context.
     */
    public CommonAdapter<VideoBean> initAdapter() {
        return new CommonAdapter<VideoBean>((Context) mView, R.layout.item_user_video, videos) {
            @Override
            protected void convert(ViewHolder holder, VideoBean videoBean, int position) {
                GlideUtils.getInstance().loadImg(videoBean.getCover(), (ImageView) holder.getView(R.id.iv_video_cover));
            }
        };
    }

    /**
     * The next page when loadMore, else the first page in place of the list.
     */
    public void loadData(final boolean loadMore) {
        // Example: with page 2 loaded, a load-more asks for page 3, while a refresh asks for page
        // 1 whatever page holds.
        final int nextPage = loadMore ? page + 1 : 1;
        ApiManager.getUserVideos(userId, nextPage, PAGE_SIZE, new SimpleCallback() {
            @Override
            public void onBefore() {
            }

            @Override
            public void onSuccess(String data) {
                if (mView == null) return;
                List<VideoBean> list = GsonUtil.GsonToList(data, VideoBean.class);
                page = nextPage;
                // A refresh drops the old items only once the new page has arrived, so a failed
                // refresh leaves them shown.
                if (!loadMore) videos.clear();
                int start = videos.size();
                videos.addAll(list);
                // Example: with 18 items held and 5 arriving, positions 18 to 22 are reported as
                // inserted.
                if (loadMore) {
                    mView.notifyItemRangeInserted(start, list.size());
                } else {
                    mView.notifyData();
                }
                if (videos.isEmpty()) {
                    mView.showEmpty();
                } else {
                    mView.showContent();
                }
                // A page shorter than 18 ends the list. A full page keeps the list open even if it
                // was the last, so the next load-more may bring 0 items.
                if (list.size() < PAGE_SIZE) {
                    mView.showFooterEndView();
                } else {
                    mView.removeFooterView();
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (mView == null) return;
                // A failed load-more keeps the items and drops the footer; a failed refresh shows
                // the error state.
                if (loadMore) {
                    mView.removeFooterView();
                } else {
                    mView.showError();
                }
            }

            @Override
            public void onAfter() {
                if (mView != null) mView.hideLoading();
            }
        });
    }

    public void loadMoreData() {
        mView.showFooterLoadingView();
        loadData(true);
    }

    public void onRefresh() {
        mView.showLoading();
        loadData(false);
    }

    public VideoBean getVideoBean(int position) {
        return videos.get(position);
    }
}
