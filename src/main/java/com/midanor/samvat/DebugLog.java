/*
 * Static wrappers over android.util.Log: log writes at info level, d at debug and e at error, and
 * the private constructor stops any instance being made.
 */
package com.midanor.samvat;

import android.util.Log;

/**
 * The app's logcat logger.
 */
public class DebugLog {

    private DebugLog() {
    }

    public static void log(String tag, String message) {
        Log.i(tag, message);
    }

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }
}
