/*
 * Checks the app's utility classes under Robolectric: preference storage, the stored signed-in
 * user with its levels, relative time text, a resend countdown shown on a view, and toasts. The
 * user tests call the inherited signIn with a user id, then read back through UserUtils and
 * LitePal, so their expected names and levels come from the data that sign-in supplies. The
 * countdown test advances Robolectric's main looper by set amounts instead of waiting in real
 * time.
 */
package com.gartatix.ml.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.gartatix.ml.AppTest;
import com.gartatix.ml.R;
import com.gartatix.ml.bean.EnergyLevelBean;
import com.gartatix.ml.bean.HostUserLevelVoBean;
import com.gartatix.ml.bean.UserInfoBean;

import org.junit.Test;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

public class UtilsTest extends AppTest {

    @Test
    public void spUtilsStoresReadsAndRemovesEachType() {
        SPUtils.setParam("s", "text");
        SPUtils.setParam("i", 7);
        SPUtils.setParam("b", true);
        assertEquals("text", SPUtils.getParam("s", ""));
        assertEquals(7, SPUtils.getParam("i", 0));
        // The three-argument overload takes an explicit Context and must read the same store that
        // the two-argument setParam wrote to.
        assertEquals(true, SPUtils.getParam(RuntimeEnvironment.getApplication(), "b", false));
        SPUtils.removeParam("s");
        // Once the key is removed, getParam returns whatever default the caller passes, so "gone"
        // shows the entry no longer exists.
        assertEquals("gone", SPUtils.getParam("s", "gone"));
    }

    @Test
    public void updateUserInfoStoresTheServersUserWithItsLevels() {
        // Before signIn, the test expects no stored user.
        assertFalse(UserUtils.isUserLogin());
        signIn(10002);
        assertTrue(UserUtils.isUserLogin());
        UserInfoBean user = UserUtils.getUserInfo();
        assertEquals(10002, user.getUserId());
        assertEquals("阿杰", user.getNickName());
        assertEquals(4, user.getEnergyLevel().getLevel());
        assertEquals("人气主播", user.getHostUserLevelVo().getLevelName());
        assertTrue(UserUtils.isVipUser());
        assertEquals(R.mipmap.level_3, UserUtils.getStartLevel(user.getHostUserLevelVo().getLevel()));
        // A level with no matching icon, 9 here, falls back to level_0.
        assertEquals(R.mipmap.level_0, UserUtils.getStartLevel(9));
    }

    @Test
    public void removeUserInfoKeepsTheHostLevel() {
        signIn(10001);
        // Removal clears the user and energy-level rows but leaves the host-level row, which is
        // still read back with its name.
        UserUtils.removeUserInfo();
        assertNull(LitePal.findFirst(UserInfoBean.class));
        assertNull(LitePal.findFirst(EnergyLevelBean.class));
        HostUserLevelVoBean host = LitePal.findFirst(HostUserLevelVoBean.class);
        assertEquals("新人主播", host.getLevelName());
    }

    @Test
    public void timeUtilGivesFriendlyTimesAndToday() {
        long now = System.currentTimeMillis();
        assertEquals("刚刚", TimeUtil.getTimeFormatText(now - 30_000));
        // Each elapsed time sits just past a boundary (5 min + 1 s, 3 h + 1 min, 2 days + 1 min),
        // so the count shown is the whole number of units that have passed.
        assertEquals("5分钟前", TimeUtil.getTimeFormatText(now - 5 * 60_000 - 1000));
        assertEquals("3小时前", TimeUtil.getTimeFormatText(now - Duration.ofHours(3).plusMinutes(1).toMillis()));
        assertEquals("2天前", TimeUtil.getTimeFormatText(now - Duration.ofDays(2).plusMinutes(1).toMillis()));
        // 40 days reads as one month and 400 days as one year.
        assertEquals("1月前", TimeUtil.getTimeFormatText(now - Duration.ofDays(40).toMillis()));
        assertEquals("1年前", TimeUtil.getTimeFormatText(now - Duration.ofDays(400).toMillis()));
        assertEquals(new SimpleDateFormat("yyyy.MM.dd").format(new Date()), TimeUtil.getCurrentTimeFormatText());
    }

    @Test
    public void timeCountUtilCountsDownOnTheButtonAndReenablesIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TextView button = new TextView(activity);
        new TimeCountUtil(activity, 60_000, 1000, button).start();
        // A 60 s countdown with 1 s ticks, idled for 1.5 s, shows 59 or 58 followed by " S" while
        // the button stays disabled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertFalse(button.isEnabled());
        assertTrue(button.getText().toString().matches("5\\d S"));
        // Idling 60 s more carries the countdown past its end, so its finish step sets the resend
        // text and re-enables the button.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("重发", button.getText().toString());
        assertTrue(button.isEnabled());
    }

    @Test
    public void toastUtilsShowsMessagesAndSkipsEmptyOnes() {
        ToastUtils.showToast(RuntimeEnvironment.getApplication(), "你好");
        assertEquals("你好", ShadowToast.getTextOfLatestToast());
        // An empty message shows no toast, so the latest toast is still the earlier one.
        ToastUtils.showToast(RuntimeEnvironment.getApplication(), "");
        assertEquals("你好", ShadowToast.getTextOfLatestToast());
    }
}
