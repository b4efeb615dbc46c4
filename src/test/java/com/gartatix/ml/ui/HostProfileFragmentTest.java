/*
 * Tests a user's profile screen as seen by 10001. open() signs in, starts the activity for a
 * userId, and waits until the gift and intimacy lists have adapters and the age is filled, which
 * marks loaded data. The tests check shown fields, tags, gifts and intimacy for 10002, the empty
 * views for 10003, a mark that persists across reopening, and the intimacy row's link.
 */
package com.gartatix.ml.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gartatix.ml.AppTest;
import com.gartatix.ml.R;
import com.gartatix.ml.ui.activity.HostProfileActivity;
import com.gartatix.ml.util.SPUtils;
import com.gartatix.ml.util.x5.X5WebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class HostProfileFragmentTest extends AppTest {

    private HostProfileActivity open(String userId) {
        signIn(10001);
        HostProfileActivity activity = Robolectric.buildActivity(HostProfileActivity.class, new Intent().putExtra("userId", userId)).setup().get();
        // All three conditions must hold, because the lists and the profile fields can fill in at
        // different times.
        waitFor(() -> ((RecyclerView) activity.findViewById(R.id.profile_gift_rlv)).getAdapter() != null
                && ((RecyclerView) activity.findViewById(R.id.profile_intimate_rlv)).getAdapter() != null
                && ((TextView) activity.findViewById(R.id.profile_age_tv)).length() > 0);
        return activity;
    }

    @Test
    public void showsFieldsTagsGiftsIntimacyAndTheKeptMark() {
        HostProfileActivity activity = open("10002");
        // The age is shown with a 岁 suffix.
        assertEquals("27岁", text(activity, R.id.profile_age_tv));
        assertEquals("工程师", text(activity, R.id.profile_occupation_tv));
        ViewGroup tags = activity.findViewById(R.id.profile_taglayout);
        assertEquals("跑步", ((TextView) tags.getChildAt(0)).getText().toString());
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.profile_gift_rlv)).getAdapter().getItemCount());
        assertEquals(View.GONE, activity.findViewById(R.id.profile_gift_empty).getVisibility());
        assertEquals("亲密度 520", text(activity, R.id.profile_intimacy_tv));
        assertEquals("标记", text(activity, R.id.profile_mark_tv));
        click(activity, R.id.profile_mark_tv);
        // Tapping the mark switches its label to 已标记 once the server replies.
        waitFor(() -> text(activity, R.id.profile_mark_tv).equals("已标记"));
        // A fresh profile for the same user still shows 已标记, so the mark is stored, not just
        // drawn.
        assertEquals("已标记", text(open("10002"), R.id.profile_mark_tv));
    }

    @Test
    public void userWithoutGiftsOrFriendsShowsEmptyViews() {
        HostProfileActivity activity = open("10003");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.profile_gift_empty).getVisibility());
        // A user with no gifts and no intimate friends shows both empty views.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.profile_intimate_empty).getVisibility());
    }

    @Test
    public void intimacyRowOpensTheAffinityLink() {
        // The affinity link is set before opening, and the intimacy row's click passes it
        // unchanged as X5WebViewActivity's URL.
        SPUtils.setParam(SPUtils.H5_AFFINITY, "http://h5.example/affinity");
        HostProfileActivity activity = open("10002");
        click(activity, R.id.profile_intimacy_container);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(X5WebViewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("http://h5.example/affinity", intent.getStringExtra(X5WebViewActivity.URL));
    }
}
