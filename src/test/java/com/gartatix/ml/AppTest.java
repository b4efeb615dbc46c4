package com.gartatix.ml;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.gartatix.ml.api.ApiManager;
import com.gartatix.ml.util.SPUtils;
import com.gartatix.ml.util.UserUtils;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;

import server.AppServer;

/**
 * Base of the app's tests: the server replacement runs with its starting data, and the app's
 * setting points at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @Before
    public void startServer() throws Exception {
        String url = AppServer.start(0);
        AppServer.reset();
        SPUtils.setParam(ApiManager.SERVER, url);
        MobclickAgent.getEvents().clear();
        // ButterKnife drops clicks until the main looper runs again; a test that ended right after a
        // click would leave the next test's first click dropped.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
        // A fresh default EventBus: screens of earlier tests, never destroyed, stay subscribed to the old one.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /** Lets the requests a test left running answer within it, not in the next test. */
    @After
    public void finishRequests() {
        ThreadPoolExecutor requests = ReflectionHelpers.getStaticField(ApiManager.class, "EXECUTOR");
        waitFor(() -> requests.getActiveCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle());
    }

    /** Signs the user in as the app stores it, and fetches and stores the user. */
    protected static void signIn(int userId) {
        SPUtils.setParam(SPUtils.USER_ID, String.valueOf(userId));
        SPUtils.setParam(SPUtils.TOKEN, AppServer.signIn(userId));
        final boolean[] done = {false};
        UserUtils.updateUserInfo(new UserUtils.UserInfoListener() {
            @Override
            public void onSucess(com.gartatix.ml.bean.UserInfoBean userInfoBean) {
                done[0] = true;
            }

            @Override
            public void onFailed(int code, String message) {
                fail(message);
            }
        });
        waitFor(() -> done[0]);
    }

    /** Runs the main thread's tasks until the condition holds (requests answer on the main thread). */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("condition not met in 5 s");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    protected static <T extends Activity> T open(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    /** Clicks the view, then runs the main thread so that ButterKnife lets the next click through. */
    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static int image(Activity activity, int id) {
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** Lays the view out at 1080 x 1080 px. */
    protected static View layout(View view) {
        int spec = View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY);
        view.measure(spec, spec);
        view.layout(0, 0, 1080, 1080);
        return view;
    }

    /** The texts of the shown text views under the view, in order. */
    public static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        if (!view.isShown()) return texts;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(visibleTexts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }
}
