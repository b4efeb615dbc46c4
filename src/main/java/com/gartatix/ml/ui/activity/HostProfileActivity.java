/*
 * Hosts HostProfileFragment directly in the window's content view. The user id travels only as the
 * intent extra, and the fragment is created without arguments.
 */
package com.gartatix.ml.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.gartatix.ml.ui.fragment.HostProfileFragment;

/**
 * Holds HostProfileFragment for the user of the extra "userId".
 */
public class HostProfileActivity extends FragmentActivity {

    public static void start(Activity activity, String userId) {
        activity.startActivity(new Intent(activity, HostProfileActivity.class).putExtra("userId", userId));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new HostProfileFragment()).commit();
        }
    }
}
