package com.midanor.samvat.analytics;

import android.content.Context;
import android.util.Log;

/**
 * The app's analytics: events are logged locally (no analytics service is reached). The constructor keeps
 * nothing, so it may run before an activity's base context is attached.
 */
public class Analytics {

    private static final String TAG = "Analytics";

    public Analytics(Context context) {
    }

    public void logEvent(int id, String name) {
        Log.d(TAG, id + " " + name);
    }

    public void logClick(int id, String name) {
        logEvent(id, name);
    }
}
