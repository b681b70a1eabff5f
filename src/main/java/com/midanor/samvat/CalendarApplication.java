/*
 * Keeps the single Application in a static field set in onCreate, which all three static getters
 * return, so they give null before onCreate runs. On Android O and later it registers a
 * low-importance channel under CHANNEL_ID, and it hands WorkManager a default configuration.
 */
package com.midanor.samvat;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.work.Configuration;

/**
 * The app's Application: one instance, reached statically from widgets, receivers, services and workers.
 */
public class CalendarApplication extends Application implements Configuration.Provider {

    public static final String CHANNEL_ID = "radio_channel";

    public static boolean isMusicServiceRunning = false;

    private static CalendarApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "Radio", NotificationManager.IMPORTANCE_LOW);
            // Creating a channel whose ID already exists does not add a second one, so repeating
            // this on every start is harmless.
            getSystemService(NotificationManager.class).createNotificationChannel(channel);
        }
    }

    public static CalendarApplication getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }


    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().build();
    }
}
