package com.gartatix.ml.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gartatix.ml.AppTest;
import com.gartatix.ml.R;
import com.gartatix.ml.api.ApiManager;
import com.gartatix.ml.ui.activity.PlayerVideoActivity;
import com.gartatix.ml.ui.activity.UserVideoActivity;
import com.gartatix.ml.util.SPUtils;
import com.gartatix.ml.util.adapter.more.HeaderAndFooterRecyclerViewAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

public class UserVideoActivityTest extends AppTest {
    private Activity host;
    private UserVideoActivity activity;
    private RecyclerView rv;

    private void open(String userId) {
        host = Robolectric.buildActivity(Activity.class).setup().get();
        UserVideoActivity.start(host, userId, "小鹿");
        activity = Robolectric.buildActivity(UserVideoActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        rv = activity.findViewById(R.id.rv_myvideo);
    }

    private int videos() {
        return ((HeaderAndFooterRecyclerViewAdapter) rv.getAdapter()).getInnerAdapter().getItemCount();
    }

    /** The footer's text, or null while it is absent or hidden. */
    private String footer() {
        View footer = ((HeaderAndFooterRecyclerViewAdapter) rv.getAdapter()).getFooterView();
        return footer == null || footer.getVisibility() != View.VISIBLE ? null : ((TextView) footer).getText().toString();
    }

    /** The cover's text, or null when hidden (the list shows). */
    private String cover() {
        ViewGroup emptyLayout = activity.findViewById(R.id.emptyLayout);
        return emptyLayout.getVisibility() != View.VISIBLE ? null : ((TextView) emptyLayout.getChildAt(1)).getText().toString();
    }

    /** Scrolls up a little, then down to the end, as a user does. */
    private void scrollToEnd() {
        rv.scrollBy(0, -300);
        rv.scrollBy(0, 100000);
    }

    private void loadFirstPage() {
        open("10001");
        waitFor(() -> videos() == 18);
    }

    private void loadSecondPage() {
        scrollToEnd();
        assertEquals("加载中...", footer());
        waitFor(() -> videos() == 20);
    }

    @Test
    public void showsTitleAndTheUsersFirstPageInThreeColumns() {
        loadFirstPage();
        assertEquals("视频", ((TextView) activity.findViewById(R.id.layout_topbar_tv_title)).getText().toString());
        assertEquals(3, ((GridLayoutManager) rv.getLayoutManager()).getSpanCount());
        assertEquals(null, cover());
        assertEquals(null, footer());
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPageThenShowsTheEnd() {
        loadFirstPage();
        loadSecondPage();
        assertEquals("没有更多了", footer());
    }

    @Test
    public void noPageIsLoadedWhileOneLoadsNorAfterTheEnd() {
        loadFirstPage();
        scrollToEnd();
        scrollToEnd();
        waitFor(() -> "没有更多了".equals(footer()));
        scrollToEnd();
        assertEquals("没有更多了", footer());
        SystemClock.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(20, videos());
    }

    @Test
    public void pullToRefreshReloadsTheFirstPage() {
        loadFirstPage();
        loadSecondPage();
        SwipeRefreshLayout srl = activity.findViewById(R.id.srl);
        rv.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        long t = SystemClock.uptimeMillis();
        srl.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        for (int y = 120; y <= 900; y += 60) {
            srl.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        srl.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, 100, 900, 0));
        assertTrue(srl.isRefreshing());
        // The spinner's move into place has no frames drawn here: end it as a drawn frame would.
        for (int i = 0; i < srl.getChildCount(); i++) {
            if (srl.getChildAt(i).getAnimation() != null) ReflectionHelpers.callInstanceMethod(srl.getChildAt(i), "onAnimationEnd");
        }
        waitFor(() -> videos() == 18 && !srl.isRefreshing());
        assertEquals(null, footer());
    }

    @Test
    public void aUserWithoutVideosGetsTheEmptyView() {
        open("10003");
        waitFor(() -> cover() != null && !cover().isEmpty());
        assertEquals("暂无数据", cover());
    }

    @Test
    public void aFailedLoadShowsTheErrorViewWhoseRetryReloads() {
        String server = (String) SPUtils.getParam(ApiManager.SERVER, "");
        SPUtils.setParam(ApiManager.SERVER, "http://127.0.0.1:9/");
        open("10001");
        waitFor(() -> "加载失败，点击重试".equals(cover()));
        SPUtils.setParam(ApiManager.SERVER, server);
        activity.findViewById(R.id.emptyLayout).performClick();
        waitFor(() -> videos() == 18 && cover() == null);
    }

    @Test
    public void tappingAVideoOpensThePlayerWithItsCoverAndUrl() {
        loadFirstPage();
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayerVideoActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("http://v.ml.test/2.jpg", intent.getStringExtra(PlayerVideoActivity.IMGURL));
        assertEquals("http://v.ml.test/2.mp4", intent.getStringExtra(PlayerVideoActivity.VIDEOURL));
    }
}
