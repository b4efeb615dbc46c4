/*
 * Checks the beans screen: the signed-in user's name, VIP icons and bean count, an error toast for
 * an unknown user id, the two game tiles opening web pages from stored links, and the VIP and
 * detail rows.
 */
package com.gartatix.ml.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.gartatix.ml.AppTest;
import com.gartatix.ml.R;
import com.gartatix.ml.ui.activity.EnergyDetailedActivity;
import com.gartatix.ml.ui.activity.MyXunDouActivity;
import com.gartatix.ml.ui.activity.VipCenterActivity;
import com.gartatix.ml.util.SPUtils;
import com.gartatix.ml.util.x5.X5WebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class MyXunDouActivityTest extends AppTest {

    /**
     * Clicks the view and asserts the class of the next started screen, returning its intent for
     * more checks; it throws if nothing was started.
     */
    private static Intent clickStarts(Activity a, int id, Class<?> screen) {
        click(a, id);
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(screen.getName(), i.getComponent().getClassName());
        return i;
    }

    @Test
    public void showsUserAndBeansOrFailure() {
        signIn(10002);
        Activity a = Robolectric.setupActivity(MyXunDouActivity.class);
        assertEquals("我的寻豆", text(a, R.id.layout_topbar_tv_title));
        assertEquals("阿杰", text(a, R.id.tv_name));
        assertEquals(R.mipmap.vip, image(a, R.id.iv_vip));
        assertEquals(R.mipmap.vip_z_gray, image(a, R.id.iv_svip));
        assertEquals(R.mipmap.vip_b_gray, image(a, R.id.iv_ssvip));
        waitFor(() -> "80".equals(text(a, R.id.tv_xunDou_num)));

        // An id the server lacks makes the next screen's bean request fail with the server's error
        // toast.
        SPUtils.setParam(SPUtils.USER_ID, "99999");
        Robolectric.setupActivity(MyXunDouActivity.class);
        waitFor(() -> "用户不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void gamesOpenTheirLinks() {
        signIn(10001);
        // The game tiles read their links from these stored parameters, so the test sets them
        // directly.
        SPUtils.setParam("gameHall2", "http://h5/game");
        SPUtils.setParam("luckDrawPrize", "http://h5/draw");
        Activity a = Robolectric.setupActivity(MyXunDouActivity.class);
        // fl_game_2 goes first because it keeps the screen open, while fl_game_1 finishes it.
        assertEquals("http://h5/draw", clickStarts(a, R.id.fl_game_2, X5WebViewActivity.class).getStringExtra(X5WebViewActivity.URL));
        assertFalse(a.isFinishing());
        assertEquals("http://h5/game", clickStarts(a, R.id.fl_game_1, X5WebViewActivity.class).getStringExtra(X5WebViewActivity.URL));
        assertTrue(a.isFinishing());
    }

    @Test
    public void vipDetailAndBack() {
        signIn(10001);
        Activity a = Robolectric.setupActivity(MyXunDouActivity.class);
        clickStarts(a, R.id.ll_vip, VipCenterActivity.class);
        // Type 1 selects bean records, where the purse passes 2.
        assertEquals(1, clickStarts(a, R.id.layout_topbar_tv_right, EnergyDetailedActivity.class).getIntExtra("type", 0));
        click(a, R.id.layout_topbar_iv_left);
        assertTrue(a.isFinishing());
    }
}
