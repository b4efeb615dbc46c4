/*
 * Tests the energy record list for a given record type. open() starts the activity with a type
 * extra and returns its empty-state layout once loading has settled. Type 2 for user 10001 should
 * list two records with relative times, titles and signed amounts, while type 3 has none and
 * should show the empty text.
 */
package com.gartatix.ml.ui;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gartatix.ml.AppTest;
import com.gartatix.ml.R;
import com.gartatix.ml.ui.activity.EnergyDetailedActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class EnergyDetailedActivityTest extends AppTest {

    private ViewGroup open(int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EnergyDetailedActivity.class).putExtra("type", type);
        ViewGroup empty = Robolectric.buildActivity(EnergyDetailedActivity.class, intent).setup().get().findViewById(R.id.emptyLayout);
        // Settled means either the whole empty layout is hidden (records arrived) or only its
        // first child is hidden, leaving the empty message in child 1 visible.
        waitFor(() -> empty.getVisibility() == View.GONE || empty.getChildAt(0).getVisibility() == View.GONE);
        return empty;
    }

    /**
     * Reads a TextView inside a list row rather than in the activity.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheRecordsOfTheTypeWithFriendlyTimesOrShowsEmpty() {
        signIn(10001);
        // The list is reached from the empty layout's root view, since open() returns only that
        // layout.
        RecyclerView rv = open(2).getRootView().findViewById(R.id.rv_detailed);
        layout(rv);
        assertEquals(2, rv.getChildCount());
        // Record times are shown relative to now, in minutes or days as they grow, as rows 0 and 1
        // show.
        assertEquals("3分钟前", text(rv.getChildAt(0), R.id.tv_time));
        assertEquals("送出礼物", text(rv.getChildAt(1), R.id.tv_title));
        // Amounts are signed, so spending 150 appears as -150.
        assertEquals("-150", text(rv.getChildAt(1), R.id.tv_amount));
        assertEquals("3天前", text(rv.getChildAt(1), R.id.tv_time));
        ViewGroup empty = open(3);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals("暂无数据", ((TextView) empty.getChildAt(1)).getText());
    }
}
