package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for Umeng analytics (not served): records each event in memory instead of reporting it.
 */
public class MobclickAgent {
    private static final List<String> events = Collections.synchronizedList(new ArrayList<String>());

    public static void onEvent(Context context, String eventId) {
        events.add(eventId);
    }

    public static List<String> getEvents() {
        return events;
    }
}
