package com.gartatix.ml.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;

/**
 * Placeholder until the chat screen is merged: only its start form.
 */
public class ChatActivity extends FragmentActivity {

    public static void start(Activity activity, String userId) {
        activity.startActivity(new Intent(activity, ChatActivity.class).putExtra("userId", userId));
    }
}
