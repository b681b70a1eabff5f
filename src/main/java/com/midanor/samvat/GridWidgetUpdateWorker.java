/*
 * A background job that looks up every placed month-grid widget id and redraws each one through
 * GridWidgetUtills.drawWidget. The views go straight to AppWidgetManager, and the job then reports
 * success.
 */
package com.midanor.samvat;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.midanor.samvat.utills.GridWidgetUtills;

/**
 * WorkManager job that redraws every placed month-grid widget, so emoji edits made in the app show.
 */
public class GridWidgetUpdateWorker extends Worker {

    public GridWidgetUpdateWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        Context context = getApplicationContext();
        AppWidgetManager widgetManager = AppWidgetManager.getInstance(context);
        // With no widget placed the array is empty, and the job just returns success.
        for (int id : widgetManager.getAppWidgetIds(new ComponentName(context, GridCustomWidgetProvider.class))) {
            GridWidgetUtills.drawWidget(context, id, views -> widgetManager.updateAppWidget(id, views));
        }
        return Result.success();
    }
}
