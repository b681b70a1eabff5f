package com.midanor.samvat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.RemoteViews;
import android.widget.TextView;

import androidx.work.Configuration;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;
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
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

@RunWith(RobolectricTestRunner.class)
public class PanchangWidgetTest {

    /**
     * A fresh WorkManager on this test's application: bookkeeping on a background thread, workers only
     * when the test idles the main looper (Robolectric leaves applicationInfo.processName unset, so the
     * default process is named here).
     */
    static void freshWorkManager(Application app) {
        Executor background = Executors.newSingleThreadExecutor();
        WorkManagerImpl.setDelegate(new WorkManagerImpl(app, new Configuration.Builder()
                .setExecutor(new Handler(Looper.getMainLooper())::post).setTaskExecutor(background)
                .setDefaultProcessName(app.getPackageName()).build(), new WorkManagerTaskExecutor(background)));
    }

    /** Runs one worker of the app as WorkManager would, on this thread. */
    static ListenableWorker.Result run(Class<? extends Worker> type, Context context) throws Exception {
        Executor direct = Runnable::run;
        WorkerParameters params = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, 0, direct, new WorkManagerTaskExecutor(direct), null, null, null);
        return type.getConstructor(Context.class, WorkerParameters.class).newInstance(context, params).doWork();
    }

    static String textOf(ShadowAppWidgetManager widgets, int id, int viewId) {
        return ((TextView) widgets.getViewFor(id).findViewById(viewId)).getText().toString();
    }

    @Test
    public void aPlacedWidgetShowsTodaysTithiAndItsScheduledWorkerRedrawsIt() throws Exception {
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

        // The first placed widget schedules WidgetUpdateWorker, which redraws a blank widget.
        freshWorkManager(app);
        new CustomWidgetProvider().onReceive(app, new Intent(AppWidgetManager.ACTION_APPWIDGET_ENABLED));
        List<WorkInfo> work = WorkManager.getInstance(app).getWorkInfosForUniqueWork(CustomWidgetProvider.WORK_NAME).get();
        assertFalse(work.get(0).getState().isFinished());
        assertTrue(work.get(0).getTags().contains(WidgetUpdateWorker.class.getName()));
        manager.updateAppWidget(id, new RemoteViews(app.getPackageName(), R.layout.widget_panchang));
        assertEquals("", textOf(widgets, id, R.id.tvPanchangTithi));
        assertEquals(ListenableWorker.Result.success(), run(WidgetUpdateWorker.class, app));
        assertEquals(tithi, textOf(widgets, id, R.id.tvPanchangTithi));
    }
}
