/*
 * Tests the Community tab of MainActivity. It borrows FindFragmentTest's static helpers, which
 * open a tab's page, read its strip titles and list names, tap strip entries and take the next
 * started activity. The first test checks the three pages, the analytics events that taps report,
 * and that a row opens a chat. The second checks that the game and baby icons open the links the
 * app stores as settings.
 */
package com.gartatix.ml.ui;

import static com.gartatix.ml.ui.FindFragmentTest.host;
import static com.gartatix.ml.ui.FindFragmentTest.names;
import static com.gartatix.ml.ui.FindFragmentTest.next;
import static com.gartatix.ml.ui.FindFragmentTest.page;
import static com.gartatix.ml.ui.FindFragmentTest.tabs;
import static com.gartatix.ml.ui.FindFragmentTest.tap;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.gartatix.ml.AppTest;
import com.gartatix.ml.R;
import com.gartatix.ml.ui.activity.ChatActivity;
import com.gartatix.ml.util.SPUtils;
import com.gartatix.ml.util.x5.X5WebViewActivity;
import com.umeng.analytics.MobclickAgent;

import org.junit.Test;


public class Community3FragmentTest extends AppTest {

    @Test
    public void opensOnFindWithItsPagesAndEventsAndRowsOpenChat() {
        // FindFragmentTest's @Before sign-in does not run for this class, so the test signs in
        // itself.
        signIn(10001);
        View root = host(1);
        MobclickAgent.getEvents().clear(); // the Find tab, shown first, reported its own
        assertEquals("[关注, 发现, 附近]", tabs(root));
        assertEquals("[阿杰]", names(root, 0));
        // Pages are read by ViewPager index: 0 follows, 1 is the discover page shown first, 2 is
        // nearby.
        assertEquals("[阿杰, 晴天]", names(root, 1));
        assertEquals("[晴天]", names(root, 2));
        tap(root, 0);
        tap(root, 2);
        // Only the two taps report events here, since the list was cleared after opening.
        assertEquals("[community_concern, community_local]", MobclickAgent.getEvents().toString());
        ((RecyclerView) page(root, 1).findViewById(R.id.rv)).getChildAt(1).performClick();
        // Row 1 of the discover page, the second name, opens ChatActivity for user 10003.
        Intent intent = next();
        assertEquals(ChatActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("10003", intent.getStringExtra("userId"));
    }

    @Test
    public void gameAndBabyOpenTheirLinks() {
        View root = host(1);
        // Waits until the stored xunxunBaby link has its expected ending, a sign the links have
        // been loaded and saved.
        waitFor(() -> ((String) SPUtils.getParam("xunxunBaby", "")).endsWith("/page/xunxunBaby"));
        root.findViewById(R.id.nav_game_img).performClick();
        // The game icon opens the link stored under gameHall2, passed to X5WebViewActivity as its
        // URL extra.
        assertEquals(SPUtils.getParam("gameHall2", ""), next().getStringExtra(X5WebViewActivity.URL));
        // waitFor with a condition that is already true is called between the two clicks, as
        // FindFragmentTest.pause does after sleeping.
        waitFor(() -> true);
        root.findViewById(R.id.nav_bb_img).performClick();
        assertEquals(SPUtils.getParam("xunxunBaby", ""), next().getStringExtra(X5WebViewActivity.URL));
    }
}
