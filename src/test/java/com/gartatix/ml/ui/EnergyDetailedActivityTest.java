package com.gartatix.ml.ui;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.gartatix.ml.AppTest;
import com.gartatix.ml.R;
import com.gartatix.ml.ui.activity.EnergyDetailedActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class EnergyDetailedActivityTest extends AppTest {

    private Activity open(int type) {
        signIn(10001);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EnergyDetailedActivity.class).putExtra("type", type);
        Activity activity = Robolectric.buildActivity(EnergyDetailedActivity.class, intent).setup().get();
        View empty = activity.findViewById(R.id.emptyLayout);
        waitFor(() -> empty.getVisibility() == View.GONE || empty.hasOnClickListeners() || ((TextView) ((android.view.ViewGroup) empty).getChildAt(1)).length() > 0);
        return activity;
    }

    @Test
    public void listsTheGoldRecordsWithFriendlyTimes() {
        RecyclerView rv = open(2).findViewById(R.id.rv_detailed);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        rv.layout(0, 0, 1080, 1920);
        assertEquals(2, rv.getChildCount());
        View row = rv.getChildAt(1);
        assertEquals("送出礼物", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("-150", ((TextView) row.findViewById(R.id.tv_amount)).getText().toString());
        assertEquals("3天前", ((TextView) row.findViewById(R.id.tv_time)).getText().toString());
        assertEquals("3分钟前", ((TextView) rv.getChildAt(0).findViewById(R.id.tv_time)).getText().toString());
    }

    @Test
    public void showsEmptyForATypeWithNone() {
        View empty = open(3).findViewById(R.id.emptyLayout);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals("暂无数据", ((TextView) ((android.view.ViewGroup) empty).getChildAt(1)).getText().toString());
    }
}
