/*
 * Checks the system message list: two server messages show, clearing empties them for later opens
 * too, and the back button closes the screen.
 */
package com.gartatix.ml.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.gartatix.ml.AppTest;
import com.gartatix.ml.R;
import com.gartatix.ml.ui.activity.SystemMessageActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SystemMessageActivityTest extends AppTest {

    private SystemMessageActivity open() {
        SystemMessageActivity activity = Robolectric.setupActivity(SystemMessageActivity.class);
        // The list's adapter is set after the messages load, so waiting on it waits for the load.
        waitFor(() -> ((RecyclerView) activity.findViewById(R.id.rcy_system_message)).getAdapter() != null);
        return activity;
    }

    @Test
    public void listsMessagesThenClearEmptiesThemAndBackCloses() {
        signIn(10001);
        SystemMessageActivity activity = open();
        assertEquals("系统消息", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.rcy_system_message)).getAdapter().getItemCount());
        activity.findViewById(R.id.tv_system_message_clear).performClick();
        // After clearing, the loading view shows where the list was.
        waitFor(() -> activity.findViewById(R.id.loading).getVisibility() == View.VISIBLE);
        // A new screen gets zero messages, so the clearing is kept on the server.
        SystemMessageActivity again = open();
        assertEquals(0, ((RecyclerView) again.findViewById(R.id.rcy_system_message)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, again.findViewById(R.id.loading).getVisibility());
        again.findViewById(R.id.iv_system_message_back).performClick();
        // The back click's work only runs once the main looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(again.isFinishing());
    }
}
