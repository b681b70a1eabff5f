package com.midanor.samvat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Looper;
import android.widget.RemoteViews;
import android.widget.TextView;

import androidx.work.Configuration;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.midanor.samvat.panchang.PanchangBeen;
import com.samvat.odiacalander.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.util.Calendar;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

@RunWith(RobolectricTestRunner.class)
public class PanchangWidgetTest {

    /**
     * A fresh WorkManager on this test's application, running work on a background thread (Robolectric
     * leaves applicationInfo.processName unset, so the default process is named here).
     */
    static void freshWorkManager(Application app) {
        ExecutorService background = Executors.newSingleThreadExecutor();
        WorkManagerImpl.setDelegate(new WorkManagerImpl(app, new Configuration.Builder().setExecutor(background)
                .setTaskExecutor(background).setDefaultProcessName(app.getPackageName()).build(), new WorkManagerTaskExecutor(background)));
    }

    static String textOf(ShadowAppWidgetManager widgets, int id, int viewId) {
        return ((TextView) widgets.getViewFor(id).findViewById(viewId)).getText().toString();
    }

    @Test
    public void aPlacedWidgetShowsTodaysTithiAndTheScheduledWorkerRedrawsIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppWidgetManager manager = AppWidgetManager.getInstance(app);
        ShadowAppWidgetManager widgets = shadowOf(manager);
        widgets.setAlwaysRecreateViewsDuringUpdate(true);
        int id = widgets.createWidget(CustomWidgetProvider.class, R.layout.widget_panchang);

        Calendar today = Calendar.getInstance();
        PanchangBeen panchang = CalendarDataManager.getInstance().getDay(today.get(Calendar.YEAR),
                today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)).getPanchang();
        String tithi = textOf(widgets, id, R.id.tvPanchangTithi);
        assertTrue(tithi, tithi.contains(panchang.getTithi().get(0)) && tithi.contains(panchang.getPaksha().get(0)));
        assertEquals(panchang.getDate(), textOf(widgets, id, R.id.tvPanchangDate));

        // Placing the first widget schedules WidgetUpdateWorker, which redraws a blank widget.
        manager.updateAppWidget(id, new RemoteViews(app.getPackageName(), R.layout.widget_panchang));
        assertEquals("", textOf(widgets, id, R.id.tvPanchangTithi));
        freshWorkManager(app);
        new CustomWidgetProvider().onReceive(app, new Intent(AppWidgetManager.ACTION_APPWIDGET_ENABLED));
        for (int i = 0; i < 200 && textOf(widgets, id, R.id.tvPanchangTithi).isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertEquals(tithi, textOf(widgets, id, R.id.tvPanchangTithi));
    }
}
