/*
 * Redraws each month-grid widget id through GridWidgetUtills.drawWidget after a system update or a
 * size change. onReceive also handles the three month broadcasts: it rewrites or clears the stored
 * month and year, then runs onUpdate for all placed ids of this provider. As a result every
 * instance shows the same month.
 */
package com.midanor.samvat;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.midanor.samvat.utills.GridWidgetUtills;

import java.util.Calendar;

/**
 * The month-grid home screen widget. Draws through GridWidgetUtills; the previous, next and reset
 * actions move the month stored in the default preferences and redraw every placed instance.
 */
public class GridCustomWidgetProvider extends AppWidgetProvider {

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // drawWidget takes a single id, so the views are built and pushed separately for each
        // instance.
        for (int appWidgetId : appWidgetIds) {
            GridWidgetUtills.drawWidget(context, appWidgetId, views -> appWidgetManager.updateAppWidget(appWidgetId, views));
        }
    }

    @Override
    public void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions) {
        GridWidgetUtills.drawWidget(context, appWidgetId, views -> appWidgetManager.updateAppWidget(appWidgetId, views));
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The superclass call comes first, so the standard update, enable and options broadcasts
        // still reach their callbacks; the month actions are handled on top of it.
        super.onReceive(context, intent);
        String action = intent.getAction();
        // Any other action stops here, after the superclass has already dealt with it.
        if (!GridWidgetUtills.ACTION_PREVIOUS_MONTH.equals(action) && !GridWidgetUtills.ACTION_NEXT_MONTH.equals(action)
                && !GridWidgetUtills.ACTION_RESET_MONTH.equals(action)) {
            return;
        }
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        Calendar cal = Calendar.getInstance();
        if (GridWidgetUtills.ACTION_RESET_MONTH.equals(action)) {
            // Reset removes both keys instead of writing the current month, so no saved month
            // remains.
            prefs.edit().remove(GridWidgetUtills.PREF_MONTH).remove(GridWidgetUtills.PREF_YEAR).apply();
        } else {
            // Day 1 first, so that moving from a 31st never skips a shorter month.
            cal.set(Calendar.DAY_OF_MONTH, 1);
            // Missing keys default to the current month and year, so the first press moves away
            // from today's month.
            cal.set(Calendar.MONTH, prefs.getInt(GridWidgetUtills.PREF_MONTH, cal.get(Calendar.MONTH)));
            cal.set(Calendar.YEAR, prefs.getInt(GridWidgetUtills.PREF_YEAR, cal.get(Calendar.YEAR)));
            // Calendar carries into the year: month 11 plus 1 becomes month 0 of the next year,
            // and month 0 minus 1 becomes month 11 of the year before.
            cal.add(Calendar.MONTH, GridWidgetUtills.ACTION_NEXT_MONTH.equals(action) ? 1 : -1);
            prefs.edit().putInt(GridWidgetUtills.PREF_MONTH, cal.get(Calendar.MONTH))
                    .putInt(GridWidgetUtills.PREF_YEAR, cal.get(Calendar.YEAR)).apply();
        }
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        // All ids of this provider are redrawn, not only the sender's, because the month is a
        // single shared preference.
        onUpdate(context, appWidgetManager, appWidgetManager.getAppWidgetIds(new ComponentName(context, GridCustomWidgetProvider.class)));
    }
}
