/*
 * Runs the app's main screen outside a device and prints what each bottom tab shows. main starts
 * AppServer on its fixed port, then runs this class's one test through JUnitCore and turns the
 * outcome into an exit code. launch builds MainActivity and waits for a signed-in user. It then
 * clicks the four tabs in order, lets posted main-thread work run, and prints the visible text of
 * the whole window, plus the page's URL when the tab's page is a WebView.
 */
package com.gartatix.ml;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.gartatix.ml.ui.activity.MainActivity;
import com.gartatix.ml.util.UserUtils;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.AppServer;

/**
 * The start command's host, standing in for a device: starts the server replacement, launches
 * MainActivity under Robolectric and prints what each main tab shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    public static void main(String[] args) throws Exception {
        // The value AppServer.start returns is printed as is; the server must be up before the
        // test below starts making requests.
        System.out.println("server at " + AppServer.start(AppServer.PORT));
        // runClasses honours @RunWith, so the test runs under Robolectric even though it is
        // started from a plain main method.
        Result result = JUnitCore.runClasses(Start.class);
        for (Failure failure : result.getFailures()) System.out.println(failure.getTrace());
        // Exit code 0 only when every test passed, else 1; System.exit ends the JVM regardless of
        // any threads still running.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void launch() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tab contents are fetched for a signed-in user, so clicking waits until
        // UserUtils.isUserLogin reports true.
        AppTest.waitFor(UserUtils::isUserLogin);
        int[] tabs = {R.id.tab_find, R.id.tab_community, R.id.tab_encounter, R.id.tab_mine};
        for (int t = 0; t < tabs.length; t++) {
            activity.findViewById(tabs[t]).performClick();
            // idle() runs only what is queued at that moment, so 100 rounds of idle plus a 10 ms
            // real sleep, about one second, give background replies time to post back to the main
            // looper.
            for (int i = 0; i < 100; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            View screen = activity.getWindow().getDecorView();
            // Fragments are looked up by the tag "tab" plus the loop index, so the order of the
            // tabs array must match the activity's tag numbering.
            View page = activity.getSupportFragmentManager().findFragmentByTag("tab" + t).getView();
            System.out.println(AppTest.visibleTexts(screen) + (page instanceof WebView ? " " + ((WebView) page).getUrl() : ""));
        }
    }
}
