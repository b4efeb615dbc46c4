package com.gartatix.ml.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;

/**
 * Placeholder until the wallet records screen is merged.
 */
public class EnergyDetailedActivity extends FragmentActivity {

    public static void startActivity(Activity activity, int type) {
        activity.startActivity(new Intent(activity, EnergyDetailedActivity.class).putExtra("type", type));
    }
}
