/*
 * Background WorkManager job that redraws the placed widgets of CustomWidgetProvider. doWork calls
 * refreshWidget, which asks PanchangUtils for the widget view. Inside that callback it pushes the
 * view to all widget ids of the provider.
 */
package com.midanor.samvat;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.midanor.samvat.panchang.PanchangUtils;

public class WidgetUpdateWorker extends Worker {
    private final Context context;
     public WidgetUpdateWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        this.context = context;
    }

    @NonNull
    @Override
    public Result doWork() {
        refreshWidget();

        // Success is reported as soon as refreshWidget returns, without checking the outcome of
        // the update.
        return Result.success();
    }

    private void refreshWidget() {
        DebugLog.log("widgetupdateworker", "widget remote_config_updated from worker...");

        AppWidgetManager widgetManager = AppWidgetManager.getInstance(context);
        ComponentName thisWidget = new ComponentName(context, CustomWidgetProvider.class);
        // The widget ids are fetched inside the callback, so they are the widgets present when the
        // view is delivered.
        PanchangUtils.getPanchangWidget(context, (view) -> {
            widgetManager.updateAppWidget(widgetManager.getAppWidgetIds(thisWidget), view);
        });
    }
}
