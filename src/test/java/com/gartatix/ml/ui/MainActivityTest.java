/*
 * Drives the main screen end to end with Robolectric against the test server. start() launches
 * MainActivity and waits for sign-in. shown() finds the visible tab fragment, and tap() clicks a
 * view in that tab or in the window and returns the screen it started. Each test changes server
 * data through AppServer.state() before the screen reads it, then checks what the tabs and the
 * screens they open show.
 */
package com.gartatix.ml.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.gartatix.ml.AppTest;
import com.gartatix.ml.R;
import com.gartatix.ml.ui.activity.BindingPhoneActivity;
import com.gartatix.ml.ui.activity.EditTextActivity;
import com.gartatix.ml.ui.activity.MainActivity;
import com.gartatix.ml.ui.activity.MyPurseActivity2;
import com.gartatix.ml.ui.activity.MyXunDouActivity;
import com.gartatix.ml.ui.activity.SettingActivity;
import com.gartatix.ml.ui.activity.SystemMessageActivity;
import com.gartatix.ml.ui.activity.UserVideoActivity;
import com.gartatix.ml.ui.activity.VipCenterActivity;
import com.gartatix.ml.ui.fragment.Community3Fragment;
import com.gartatix.ml.ui.fragment.FindFragment;
import com.gartatix.ml.ui.fragment.Mine4Fragment;
import com.gartatix.ml.util.SPUtils;
import com.gartatix.ml.util.UserUtils;
import com.gartatix.ml.util.x5.X5WebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import server.AppServer;

public class MainActivityTest extends AppTest {

    /** Starts the app as a device does, and waits for the sign-in, the user and the links. */
    private static ActivityController<MainActivity> start() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Sign-in counts as done once the stored user id is 10001 and the H5_userlevel parameter
        // holds a non-empty value; the tests read both the user and the stored links afterwards.
        waitFor(() -> UserUtils.getUserInfo().getUserId() == 10001 && !"".equals(SPUtils.getParam(SPUtils.H5_userlevel, "")));
        return controller;
    }

    private static Fragment shown(MainActivity activity) {
        // Tab fragments share the fl_main container and hidden ones stay in the manager's list, so
        // the first unhidden one is the current tab; null comes back when none matches.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.getId() == R.id.fl_main && !fragment.isHidden()) return fragment;
        }
        return null;
    }

    /** Clicks the view with the id in the shown tab, or else in the screen. */
    private static Intent tap(Activity activity, int id) {
        // A match inside the current tab wins over one elsewhere in the window; other activities,
        // and ids the tab lacks, fall back to the decor view.
        Fragment tab = activity instanceof MainActivity ? shown((MainActivity) activity) : null;
        (tab != null && tab.getView().findViewById(id) != null ? tab.getView() : activity.getWindow().getDecorView())
                .findViewById(id).performClick();
        // Idling the main looper runs the work the click posted, such as fragment switches and
        // activity starts, before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity consumes the intent it returns, and gives null when no start is
        // pending.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void startSignsInShowsFindWithItsListsAndSwitchesTabs() {
        MainActivity activity = start().get();
        assertTrue(UserUtils.isUserLogin());
        assertEquals("10001", SPUtils.getParam(SPUtils.USER_ID, ""));
        assertTrue(((String) SPUtils.getParam(SPUtils.H5_game, "")).endsWith("/page/gameHall2"));
        assertTrue(shown(activity) instanceof FindFragment);
        waitFor(() -> visibleTexts(activity.findViewById(R.id.fl_main)).contains("晴天"));
        // The third server user is renamed after the list first shows it, so the next wait proves
        // that tapping the already shown Find tab fetches the list again.
        AppServer.state().getAsJsonArray("users").get(2).getAsJsonObject().addProperty("nickName", "晴天天");
        tap(activity, R.id.tab_find);
        waitFor(() -> visibleTexts(activity.findViewById(R.id.fl_main)).contains("晴天天"));
        tap(activity, R.id.tab_community);
        assertTrue(shown(activity) instanceof Community3Fragment);
        tap(activity, R.id.tab_mine);
        assertTrue(shown(activity) instanceof Mine4Fragment);
        assertTrue(activity.findViewById(R.id.tab_mine).isSelected());
    }

    @Test
    public void minePageShowsTheUserOpensEachScreenAndShowsTheEditedNickname() {
        // The first server user is made VIP before start, which is what the me_item_tv2 check
        // below relies on.
        AppServer.state().getAsJsonArray("users").get(0).getAsJsonObject().addProperty("isVip", 1);
        ActivityController<MainActivity> controller = start();
        MainActivity activity = controller.get();
        tap(activity, R.id.tab_mine);
        // Waiting on these two fields makes the later checks run after the mine page's server data
        // has arrived.
        waitFor(() -> "150".equals(text(activity, R.id.tv_xunbi)) && "2".equals(text(activity, R.id.me_like_num)));
        assertEquals("小鹿", text(activity, R.id.tv_name));
        assertEquals("ID:10001", text(activity, R.id.tv_id));
        assertEquals("320", text(activity, R.id.tv_xundou));
        assertEquals("未绑定", text(activity, R.id.me_item_tv5));
        assertEquals("已开通", text(activity, R.id.me_item_tv2));
        // rows and screens pair by index, so each row's tap must start the screen at the same
        // position; a row that starts nothing fails with a NullPointerException on getComponent.
        int[] rows = {R.id.ll_xundou, R.id.ll_xunbi, R.id.me_item_parent1, R.id.me_item_parent3, R.id.me_item_parent4,
                R.id.me_item_parent5, R.id.me_item_parent6, R.id.me_item_parent7, R.id.iv_level};
        Class<?>[] screens = {MyXunDouActivity.class, MyPurseActivity2.class, VipCenterActivity.class, EditTextActivity.class,
                UserVideoActivity.class, BindingPhoneActivity.class, SystemMessageActivity.class, SettingActivity.class,
                X5WebViewActivity.class};
        for (int i = 0; i < rows.length; i++) {
            assertEquals(screens[i].getName(), tap(activity, rows[i]).getComponent().getClassName());
        }
        // The avatar opens the editor with type 3, and the editor is built from that same intent
        // so it gets the same extras.
        Intent edit = tap(activity, R.id.civ_header);
        assertEquals(3, edit.getIntExtra("type", 0));
        EditTextActivity editor = Robolectric.buildActivity(EditTextActivity.class, edit).setup().get();
        ((EditText) editor.findViewById(R.id.et_nickname)).setText("小鹿鹿");
        editor.findViewById(R.id.layout_topbar_tv_right).performClick();
        waitFor(editor::isFinishing);
        // Pausing and resuming the main screen is what makes the mine tab show the saved nickname.
        controller.pause().resume();
        assertEquals("小鹿鹿", text(activity, R.id.tv_name));
    }

    @Test
    public void encounterIconShowsTheEncounterPageAndLogoutClosesTheAppUntilTheNextStartSignsInAgain() {
        MainActivity activity = start().get();
        // The first token is kept so the last check can prove that the next start signed in anew.
        String token = (String) SPUtils.getParam(SPUtils.TOKEN, "");
        tap(activity, R.id.tab_community);
        // The encounter icon sits in the community tab but selects the encounter tab, whose
        // fragment's root view is a WebView.
        tap(activity, R.id.nav_encounter_img);
        assertTrue(activity.findViewById(R.id.tab_encounter).isSelected());
        assertTrue(shadowOf((WebView) shown(activity).getView()).getLastLoadedUrl().endsWith("/page/encounter-user"));
        tap(activity, R.id.tab_mine);
        Intent settings = tap(activity, R.id.me_item_parent7);
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class, settings).setup().get();
        tap(setting, R.id.tv_logout);
        // Logout only opens a confirm dialog; its positive button clears the user and finishes
        // both screens.
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_dialog_positive).performClick();
        assertFalse(UserUtils.isUserLogin());
        assertEquals(0, UserUtils.getUserInfo().getUserId());
        assertTrue(activity.isFinishing() && setting.isFinishing());
        start();
        assertTrue(UserUtils.isUserLogin());
        assertNotEquals(token, SPUtils.getParam(SPUtils.TOKEN, ""));
    }

    private static String text(MainActivity activity, int id) {
        // Reads only from the current tab's view, so it throws when no tab is shown or the tab
        // lacks the id.
        return ((TextView) shown(activity).getView().findViewById(id)).getText().toString();
    }
}
