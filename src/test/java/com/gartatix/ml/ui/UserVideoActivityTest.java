package com.gartatix.ml.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.gartatix.ml.AppTest;
import com.gartatix.ml.R;
import com.gartatix.ml.ui.activity.PlayerVideoActivity;
import com.gartatix.ml.ui.activity.UserVideoActivity;
import com.gartatix.ml.util.adapter.more.HeaderAndFooterRecyclerViewAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;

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

    @Test
    public void showsTitleAndTheUsersVideosInThreeColumns() {
        open("10001");
        waitFor(() -> videos() == 18);
        System.out.println("H " + rv.getHeight() + " children " + rv.getChildCount());
        assertEquals("视频", ((TextView) activity.findViewById(R.id.layout_topbar_tv_title)).getText().toString());
        assertEquals(3, ((GridLayoutManager) rv.getLayoutManager()).getSpanCount());
        assertEquals(View.GONE, activity.findViewById(R.id.emptyLayout).getVisibility());
    }
}
