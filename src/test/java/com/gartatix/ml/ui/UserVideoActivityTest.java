/*
 * Checks a user's video grid: three columns, paging by scrolling to the end with a footer that
 * shows loading and then the end, pull to refresh, and the empty and error views with retry.
 * open() starts the screen as start does and keeps the list for the helpers. videos() counts real
 * items without header and footer, and text() reads the footer or the empty layout, giving null
 * when hidden.
 */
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
    private UserVideoActivity activity;
    private RecyclerView rv;

    /**
     * A plain host calls start so the intent carries real extras; only user 10001 is awaited here,
     * for its first page of 18 videos, and other tests wait on their own conditions.
     */
    private void open(String userId) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        UserVideoActivity.start(host, userId, "小鹿");
        activity = Robolectric.buildActivity(UserVideoActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        rv = activity.findViewById(R.id.rv_myvideo);
        if (userId.equals("10001")) waitFor(() -> videos() == 18);
    }

    private int videos() {
        // Counts the wrapped adapter's items, leaving header and footer out.
        return ((HeaderAndFooterRecyclerViewAdapter) rv.getAdapter()).getInnerAdapter().getItemCount();
    }

    /** The footer's (f) or emptyLayout's shown text, else null. */
    private String text(boolean f) {
        View v = f ? ((HeaderAndFooterRecyclerViewAdapter) rv.getAdapter()).getFooterView() : activity.findViewById(R.id.emptyLayout);
        // A shown emptyLayout holds its text in the child at index 1; a hidden layout or child, a
        // hidden footer, or no footer gives null.
        if (!f && v.getVisibility() == View.VISIBLE) v = ((ViewGroup) v).getChildAt(1);
        return v == null || v.getVisibility() != View.VISIBLE ? null : ((TextView) v).getText().toString();
    }

    /** Up a little, then down to the end, as a user does. */
    private void scrollToEnd() {
        rv.scrollBy(0, -300);
        rv.scrollBy(0, 100000);
    }

    @Test
    public void showsTitleAndTheUsersFirstPageInThreeColumns() {
        open("10001");
        assertEquals("视频", ((TextView) activity.findViewById(R.id.layout_topbar_tv_title)).getText().toString());
        assertEquals(3, ((GridLayoutManager) rv.getLayoutManager()).getSpanCount());
        assertEquals(null, text(false));
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPageOnceThenShowsTheEnd() {
        open("10001");
        scrollToEnd();
        assertEquals("加载中...", text(true));
        scrollToEnd(); // while loading: no second load
        waitFor(() -> "没有更多了".equals(text(true)));
        scrollToEnd(); // after the end: no load
        assertEquals("没有更多了", text(true));
        // Sleeping and idling gives any stray load time to land, yet the count must stay at 18
        // plus the second page's 2, which is 20.
        SystemClock.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(20, videos());
    }

    @Test
    public void pullToRefreshReloadsTheFirstPage() {
        open("10001");
        scrollToEnd();
        waitFor(() -> videos() == 20);
        rv.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        SwipeRefreshLayout srl = activity.findViewById(R.id.srl);
        // Drags from y 100 to 900 in steps of 50: DOWN at 100, MOVE at each of the 15 points from
        // 150 to 850, and UP at 900.
        for (int y = 100; y <= 900; y += 50) {
            int action = y == 100 ? MotionEvent.ACTION_DOWN : y == 900 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            srl.dispatchTouchEvent(MotionEvent.obtain(0, y, action, 100, y, 0));
        }
        assertTrue(srl.isRefreshing());
        // No frames are drawn here: end the spinner's animation as one would.
        for (int i = 0; i < srl.getChildCount(); i++) {
            if (srl.getChildAt(i).getAnimation() != null) ReflectionHelpers.callInstanceMethod(srl.getChildAt(i), "onAnimationEnd");
        }
        // Refreshing replaces the list with the first page again, 18 items, and leaves no footer
        // text.
        waitFor(() -> videos() == 18 && !srl.isRefreshing());
        assertEquals(null, text(true));
    }

    @Test
    public void aUserWithoutVideosGetsTheEmptyView() {
        open("10003");
        waitFor(() -> "暂无数据".equals(text(false)));
    }

    @Test
    public void aFailedLoadShowsTheErrorViewWhoseRetryReloads() {
        String server = (String) SPUtils.getParam(ApiManager.SERVER, "");
        // The stored server address is pointed at a local port where the request fails, so the
        // load shows the error view; the address is restored before the retry.
        SPUtils.setParam(ApiManager.SERVER, "http://127.0.0.1:9/");
        open("10002");
        waitFor(() -> "加载失败，点击重试".equals(text(false)));
        SPUtils.setParam(ApiManager.SERVER, server);
        activity.findViewById(R.id.emptyLayout).performClick();
        // User 10002 has 2 videos, and the empty layout hides once they load.
        waitFor(() -> videos() == 2 && text(false) == null);
    }

    @Test
    public void tappingAVideoOpensThePlayerWithItsCoverAndUrl() {
        open("10001");
        // Adapter position 1 holds the video whose cover and video extras end in 2.jpg and 2.mp4.
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayerVideoActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("http://v.ml.test/2.jpg", intent.getStringExtra(PlayerVideoActivity.IMGURL));
        assertEquals("http://v.ml.test/2.mp4", intent.getStringExtra(PlayerVideoActivity.VIDEOURL));
    }
}
