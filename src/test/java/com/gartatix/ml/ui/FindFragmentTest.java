/*
 * Tests the Find tab and provides the static helpers that Community3FragmentTest reuses. host
 * builds MainActivity and returns a tab's laid-out page, and the other helpers read strip titles
 * and list names and take the next started activity. knownCity feeds Robolectric a GPS fix and a
 * geocoder answer, so the location-based tab has a city. Tests change settings through SPUtils and
 * server data through AppServer.state(), then rebuild or reselect, and count list reloads with an
 * adapter observer.
 */
package com.gartatix.ml.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gartatix.ml.AppTest;
import com.gartatix.ml.R;
import com.gartatix.ml.event.FindListRefreshEvent;
import com.gartatix.ml.ui.activity.MainActivity;
import com.gartatix.ml.ui.activity.SearchActivity;
import com.gartatix.ml.util.LocationUtils;
import com.gartatix.ml.util.SPUtils;
import com.gartatix.ml.util.UserUtils;
import com.gartatix.ml.util.x5.X5WebViewActivity;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import server.AppServer;

public class FindFragmentTest extends AppTest {

    @Before
    public void signInFirst() {
        // Runs before every test here, but not for Community3FragmentTest's use of these helpers.
        signIn(10001);
    }

    /** Starts the app and shows the tab's page (0: Find, 1: Community). */
    static View host(int tab) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(UserUtils::isUserLogin);
        if (tab == 1) main.findViewById(R.id.tab_community).performClick();
        // Fragments are tagged "tab" plus their index; layout is applied so the page's children
        // exist before they are read.
        return layout(main.getSupportFragmentManager().findFragmentByTag("tab" + tab).getView());
    }

    static String texts(View group, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < ((ViewGroup) group).getChildCount(); i++) {
            View v = ((ViewGroup) group).getChildAt(i);
            // An id of 0 means each child is itself the TextView; otherwise the text comes from
            // that id inside the child.
            texts.add(((TextView) (id == 0 ? v : v.findViewById(id))).getText().toString());
        }
        return texts.toString();
    }

    static String tabs(View root) {
        return texts(root.findViewById(R.id.stl), 0);
    }

    static void tap(View root, int tab) {
        ((ViewGroup) root.findViewById(R.id.stl)).getChildAt(tab).performClick();
    }

    static View page(View root, int i) {
        return ((FragmentPagerAdapter) ((ViewPager) root.findViewById(R.id.vp_container)).getAdapter()).getItem(i).getView();
    }

    static String names(View root, int i) {
        RecyclerView rv = page(root, i).findViewById(R.id.rv);
        // Waits for the first load, then lays the list out so its rows exist as children before
        // the names are read.
        waitFor(() -> rv.getAdapter().getItemCount() > 0);
        return texts(layout(rv), R.id.tv_name);
    }

    static Intent next() {
        // Taken from the application's shadow, so activities started from any context in the app
        // are caught, in start order.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static void pause(long ms) throws InterruptedException {
        // Real sleep lets time-based work come due; the always-true waitFor then follows it.
        Thread.sleep(ms);
        waitFor(() -> true);
    }

    static void knownCity(String city, double latitude, double longitude) {
        Context app = RuntimeEnvironment.getApplication();
        Location location = new Location("gps");
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        // Sets the last known fix for the "gps" provider, which the app reads for its location.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation("gps", location);
        Address address = new Address(Locale.CHINA);
        address.setLocality(city);
        // LocationUtils keeps its Geocoder in a private field, reached by reflection, so the
        // shadow answers every lookup with this one address.
        shadowOf(ReflectionHelpers.<android.location.Geocoder>getField(LocationUtils.getInstance(app), "geocoder"))
                .setFromLocation(Collections.singletonList(address));
    }

    @Test
    public void opensOnHotWithPagesCityNearestUsersAndEvents() {
        knownCity("杭州市", 30.3, 120.2);
        View root = host(0);
        // The locality 杭州市 is shown with its last character dropped, as 杭州.
        assertEquals("[关注, 约聊, 杭州]", tabs(root));
        assertEquals("[阿杰]", names(root, 0));
        assertEquals("[阿杰, 晴天]", names(root, 1));
        // The nearby page orders users by distance from the set location, so 晴天 comes before 阿杰.
        assertEquals("[晴天, 阿杰]", names(root, 2));
        tap(root, 0);
        tap(root, 2);
        // The first event comes from the page shown on opening; the other two follow the taps.
        assertEquals("[xunxun_hot, xunxun_concern, xunxun_find]", MobclickAgent.getEvents().toString());
    }

    @Test
    public void voiceTabGoesBeforeTheLastCityTabCanBeOffAndLongCityKeepsItsTitle() {
        knownCity("克孜勒苏柯尔克孜自治州", 39.7, 76.2);
        SPUtils.setParam("voiceTab", true);
        View root = host(0);
        // With voiceTab on, 聊场 comes before the city tab; a city name this long is shown as 附近
        // instead.
        assertEquals("[关注, 约聊, 聊场, 附近]", tabs(root));
        tap(root, 3);
        // Index 1 skips the opening page's event; the city tab reports xunxun_local here rather
        // than xunxun_find.
        assertEquals("xunxun_local", MobclickAgent.getEvents().get(1));
        SPUtils.setParam("cityTab", false);
        // host(0) builds a new activity, which reads the changed settings; cityTab off drops the
        // last tab.
        assertEquals("[关注, 约聊, 聊场]", tabs(host(0)));
        SPUtils.setParam("voiceTab", false);
        assertEquals("[关注, 约聊]", tabs(host(0)));
    }

    @Test
    public void bannerCountsAndOpensItsLinkAndHotPageGetsTheAd() {
        View root = host(0);
        View banner = root.findViewById(R.id.rob_chat_main_image);
        waitFor(() -> banner.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, page(root, 1).findViewById(R.id.iv_ad).getVisibility());
        banner.performClick();
        assertEquals("https://h5.example.com/banner", next().getStringExtra(X5WebViewActivity.URL));
        // The banner click is counted on the server as a statistics entry keyed "1" with a count
        // of 1.
        waitFor(() -> AppServer.state().get("statistics").toString().equals("{\"1\":1}"));
    }

    @Test
    public void reselectRefreshesOnceAndListEventRefreshesCurrentTab() throws Exception {
        View root = host(0);
        // Both lists are loaded first, so only reloads caused below reach the observer.
        names(root, 0);
        names(root, 1);
        // A one-element array, so the anonymous observer can change a count the lambdas below can
        // read.
        int[] loads = {0};
        ((RecyclerView) page(root, 1).findViewById(R.id.rv)).getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                loads[0]++;
            }
        });
        // The second server user is renamed; the lists show the change only after a reload.
        AppServer.state().getAsJsonArray("users").get(1).getAsJsonObject().addProperty("nickName", "甲");
        pause(600);
        tap(root, 1);
        // Tapping the selected tab twice must reload only once: the count reaches 1 and is still 1
        // after another 300 ms.
        tap(root, 1);
        waitFor(() -> loads[0] == 1);
        pause(300);
        assertEquals(1, loads[0]);
        assertEquals("[甲, 晴天]", names(root, 1));
        // The follows page was not reloaded, so it keeps the old name.
        assertEquals("[阿杰]", names(root, 0));
        // A FindListRefreshEvent reloads the current page, here page 1, adding to the count.
        EventBus.getDefault().post(new FindListRefreshEvent());
        waitFor(() -> loads[0] >= 2);
        tap(root, 0);
        pause(600);
        // The first tap switches to page 0; the second, 600 ms later, is a reselection that
        // reloads it and shows the new name.
        tap(root, 0);
        waitFor(() -> names(root, 0).equals("[甲]"));
    }

    @Test
    public void rankOpensItsLinkAndSearchFindsUsersByName() {
        View root = host(0);
        // Waits until the stored ranking link is loaded before the rank icon is clicked.
        waitFor(() -> ((String) SPUtils.getParam("intimacyRanking", "")).endsWith("/page/intimacyRanking"));
        root.findViewById(R.id.iv_rank).performClick();
        assertEquals(SPUtils.getParam("intimacyRanking", ""), next().getStringExtra(X5WebViewActivity.URL));
        waitFor(() -> true);
        root.findViewById(R.id.iv_search).performClick();
        // The search screen is built from the started intent, since Robolectric does not launch
        // it.
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, next()).setup().get();
        search.findViewById(R.id.bt_search).performClick();
        // An empty name is refused with a toast before any search runs.
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        ((TextView) search.findViewById(R.id.et_name)).setText("晴");
        search.findViewById(R.id.bt_search).performClick();
        RecyclerView rv = search.findViewById(R.id.rv);
        // The partial name matches one user.
        waitFor(() -> rv.getAdapter().getItemCount() == 1);
        assertEquals("[晴天]", texts(layout(rv), R.id.tv_name));
    }
}
