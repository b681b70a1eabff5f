/*
 * Keeps the today's-panchang widget current. onUpdate asks PanchangUtils for the views and pushes
 * them to all the given ids in one call. onEnabled and onDisabled start and stop a single hourly
 * WidgetUpdateWorker job, and both find that job by the same unique work name.
 */
package com.midanor.samvat;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;

import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.midanor.samvat.panchang.PanchangUtils;

import java.util.concurrent.TimeUnit;

/**
 * The today's-panchang home screen widget. While one is placed, WidgetUpdateWorker redraws it every
 * hour, so it moves on to the next day's panchang.
 */
public class CustomWidgetProvider extends AppWidgetProvider {

    /**
     * Unique work name shared by onEnabled and onDisabled; both must use the same string, or the
     * cancel would miss the scheduled job.
     */
    static final String WORK_NAME = "panchang_widget_update";

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // PanchangUtils hands the views back through a callback, so the widget is updated whenever
        // that callback runs.
        PanchangUtils.getPanchangWidget(context, views -> appWidgetManager.updateAppWidget(appWidgetIds, views));
    }

    @Override
    public void onEnabled(Context context) {
        PeriodicWorkRequest request = new PeriodicWorkRequest.Builder(WidgetUpdateWorker.class, 1, TimeUnit.HOURS).build();
        // KEEP leaves a job that is already scheduled, with its timing, untouched, so enabling
        // again never adds a second hourly job.
        WorkManager.getInstance(context).enqueueUniquePeriodicWork(WORK_NAME, ExistingPeriodicWorkPolicy.KEEP, request);
    }

    @Override
    public void onDisabled(Context context) {
        WorkManager.getInstance(context).cancelUniqueWork(WORK_NAME);
    }
}
