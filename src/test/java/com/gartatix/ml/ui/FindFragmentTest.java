package com.gartatix.ml.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gartatix.ml.AppTest;
import com.gartatix.ml.R;
import com.gartatix.ml.event.FindListRefreshEvent;
import com.gartatix.ml.ui.activity.ChatActivity;
import com.gartatix.ml.ui.activity.SearchActivity;
import com.gartatix.ml.ui.fragment.FindFragment;
import com.gartatix.ml.util.LocationUtils;
import com.gartatix.ml.util.SPUtils;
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
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import server.AppServer;

public class FindFragmentTest extends AppTest {
    FragmentActivity activity;
    View root;

    @Before
    public void signInFirst() {
        signIn(10001);
    }

    /** Hosts the fragment in a plain activity and lays it out. */
    View host(Fragment fragment) {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        root = fragment.getView();
        layout(root);
        return root;
    }

    static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    static List<String> tabs(View root) {
        List<String> titles = new ArrayList<>();
        ViewGroup stl = root.findViewById(R.id.stl);
        for (int i = 0; i < stl.getChildCount(); i++) titles.add(((TextView) stl.getChildAt(i)).getText().toString());
        return titles;
    }

    static void tapTab(View root, int i) {
        ((ViewGroup) root.findViewById(R.id.stl)).getChildAt(i).performClick();
    }

    static ViewPager pager(View root) {
        return root.findViewById(R.id.vp_container);
    }

    /** The names of the page's rows once its list has come. */
    static List<String> names(View root, int page) {
        View view = ((FragmentPagerAdapter) pager(root).getAdapter()).getItem(page).getView();
        RecyclerView rv = view.findViewById(R.id.rv);
        waitFor(() -> rv.getAdapter().getItemCount() > 0);
        layout(rv);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) names.add(((TextView) rv.getChildAt(i).findViewById(R.id.tv_name)).getText().toString());
        return names;
    }

    static void knownCity(String city) {
        Context app = RuntimeEnvironment.getApplication();
        Location location = new Location(LocationManager.GPS_PROVIDER);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
        Address address = new Address(Locale.CHINA);
        address.setLocality(city);
        Geocoder geocoder = ReflectionHelpers.getField(LocationUtils.getInstance(app), "geocoder");
        shadowOf(geocoder).setFromLocation(Collections.singletonList(address));
    }

    @Test
    public void opensOnHotWithPagesCityAndEvents() {
        knownCity("杭州市");
        host(new FindFragment());
        assertEquals(Arrays.asList("关注", "约聊", "杭州"), tabs(root));
        assertEquals(1, pager(root).getCurrentItem());
        assertEquals(Arrays.asList("阿杰"), names(root, 0));
        assertEquals(Arrays.asList("阿杰", "晴天"), names(root, 1));
        assertEquals(Arrays.asList("晴天"), names(root, 2));
        tapTab(root, 0);
        tapTab(root, 2);
        assertEquals(Arrays.asList("xunxun_hot", "xunxun_concern", "xunxun_find"), MobclickAgent.getEvents());
        rowOpensChat(root);
    }

    static void rowOpensChat(View root) {
        View view = ((FragmentPagerAdapter) pager(root).getAdapter()).getItem(1).getView();
        ((RecyclerView) view.findViewById(R.id.rv)).getChildAt(1).performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("10003", intent.getStringExtra("userId"));
    }

    @Test
    public void voiceTabGoesBeforeTheLastAndCityTabCanBeOff() {
        SPUtils.setParam("voiceTab", true);
        host(new FindFragment());
        assertEquals(Arrays.asList("关注", "约聊", "聊场", "附近"), tabs(root));
        tapTab(root, 3);
        assertEquals("xunxun_local", MobclickAgent.getEvents().get(1));
        SPUtils.setParam("voiceTab", false);
        SPUtils.setParam("cityTab", false);
        host(new FindFragment());
        assertEquals(Arrays.asList("关注", "约聊"), tabs(root));
    }

    @Test
    public void cityLongerThanFourKeepsTheNearbyTitle() {
        knownCity("克孜勒苏柯尔克孜自治州");
        host(new FindFragment());
        assertEquals("附近", tabs(root).get(2));
    }

    @Test
    public void bannerCountsAndOpensItsLinkAndHotPageGetsTheAd() {
        host(new FindFragment());
        View banner = root.findViewById(R.id.rob_chat_main_image);
        waitFor(() -> banner.getVisibility() == View.VISIBLE);
        View hot = ((FragmentPagerAdapter) pager(root).getAdapter()).getItem(1).getView();
        assertEquals(View.VISIBLE, hot.findViewById(R.id.iv_ad).getVisibility());
        banner.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("https://h5.example.com/banner", intent.getStringExtra(X5WebViewActivity.URL));
        waitFor(() -> AppServer.state().getAsJsonObject("statistics").has("1"));
        assertEquals(1, AppServer.state().getAsJsonObject("statistics").get("1").getAsInt());
    }

    static void rename(String name) {
        AppServer.state().getAsJsonArray("users").get(1).getAsJsonObject().addProperty("nickName", name);
    }

    static void pause(int ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void reselectRefreshesOnceAndListEventRefreshesCurrentTab() {
        host(new FindFragment());
        names(root, 0);
        names(root, 1);
        rename("甲");
        pause(600);
        tapTab(root, 1);
        waitFor(() -> names(root, 1).contains("甲"));
        assertEquals("阿杰", names(root, 0).get(0));
        rename("乙");
        tapTab(root, 1);
        pause(300);
        assertEquals("甲", names(root, 1).get(0));
        EventBus.getDefault().post(new FindListRefreshEvent());
        waitFor(() -> names(root, 1).contains("乙"));
        tapTab(root, 0);
        pause(600);
        tapTab(root, 0);
        waitFor(() -> names(root, 0).contains("乙"));
    }

    @Test
    public void rankOpensItsLink() {
        SPUtils.setParam("intimacyRanking", "https://h5.example.com/rank");
        host(new FindFragment()).findViewById(R.id.iv_rank).performClick();
        assertEquals("https://h5.example.com/rank", shadowOf(activity).getNextStartedActivity().getStringExtra(X5WebViewActivity.URL));
    }

    @Test
    public void searchFindsUsersByName() {
        host(new FindFragment()).findViewById(R.id.iv_search).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), intent.getComponent().getClassName());
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        search.findViewById(R.id.bt_search).performClick();
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        ((TextView) search.findViewById(R.id.et_name)).setText("晴");
        search.findViewById(R.id.bt_search).performClick();
        RecyclerView rv = search.findViewById(R.id.rv);
        waitFor(() -> rv.getAdapter().getItemCount() == 1);
        layout(rv);
        assertEquals("晴天", ((TextView) rv.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
    }
}
