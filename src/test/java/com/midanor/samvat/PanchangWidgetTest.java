/*
 * Checks that the Panchang home-screen widget shows today's tithi and paksha, and that the worker
 * it schedules redraws that text. The test first places a widget through ShadowAppWidgetManager
 * and compares its text with CalendarDataManager's data for today. It then installs a WorkManager
 * whose executor drops every command, so nothing runs on its own, and sends the provider the
 * enabled broadcast. Finally it checks that the unique work is queued for WidgetUpdateWorker,
 * blanks the widget, and calls the worker directly through run.
 */
package com.midanor.samvat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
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
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

@RunWith(RobolectricTestRunner.class)
public class PanchangWidgetTest {

    /** Runs one of the app's workers on this thread, as WorkManager would. */
    static ListenableWorker.Result run(Class<? extends Worker> type, Context context) throws Exception {
        // Each task runs inline on the calling thread, so any work the worker hands to its
        // executors finishes before doWork returns.
        Executor direct = Runnable::run;
        // A random work id and Data.EMPTY mean the worker sees no input data and no tags; run
        // attempt and generation are both 0.
        WorkerParameters params = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, 0, direct, new WorkManagerTaskExecutor(direct), null, null, null);
        // Reflection needs the public (Context, WorkerParameters) constructor that WorkManager
        // itself uses; doWork is called synchronously, with no scheduling.
        return type.getConstructor(Context.class, WorkerParameters.class).newInstance(context, params).doWork();
    }

    @Test
    public void aPlacedWidgetShowsTodaysTithiAndItsScheduledWorkerRedrawsIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppWidgetManager manager = AppWidgetManager.getInstance(app);
        ShadowAppWidgetManager widgets = shadowOf(manager);
        // With views recreated on each update, getViewFor reflects only the latest RemoteViews, so
        // the blank update below really clears the text.
        widgets.setAlwaysRecreateViewsDuringUpdate(true);
        int id = widgets.createWidget(CustomWidgetProvider.class, R.layout.widget_panchang);
        TextView tithi = widgets.getViewFor(id).findViewById(R.id.tvPanchangTithi);
        Calendar today = Calendar.getInstance();
        PanchangBeen panchang = CalendarDataManager.getInstance().getDay(today.get(Calendar.YEAR),
                today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)).getPanchang();
        String shown = tithi.getText().toString();
        // Only the first tithi and paksha entries are checked; the shown text is the failure
        // message, so a failing run prints what the widget displayed.
        assertTrue(shown, shown.contains(panchang.getTithi().get(0)) && shown.contains(panchang.getPaksha().get(0)));

        // The first placed widget schedules WidgetUpdateWorker (a fresh WorkManager that runs no worker by
        // itself: Room's queue on a thread, workers dropped); the worker redraws a blank widget.
        Executor queue = Executors.newSingleThreadExecutor();
        // A single-thread task executor lets WorkManager's database queue run, while the no-op
        // executor discards the worker; setDelegate makes WorkManager.getInstance return this
        // instance.
        WorkManagerImpl.setDelegate(new WorkManagerImpl(app, new Configuration.Builder().setExecutor(command -> { })
                .setTaskExecutor(queue).build(), new WorkManagerTaskExecutor(queue)));
        new CustomWidgetProvider().onReceive(app, new Intent(AppWidgetManager.ACTION_APPWIDGET_ENABLED));
        // get() blocks until the query has run on the queue thread; the list must hold at least
        // one entry for the enabled broadcast to count as scheduling.
        WorkInfo work = WorkManager.getInstance(app).getWorkInfosForUniqueWork(CustomWidgetProvider.WORK_NAME).get().get(0);
        // WorkManager tags each request with its worker's class name, so this tag identifies which
        // worker was queued.
        assertTrue(work.getTags().contains(WidgetUpdateWorker.class.getName()));
        // A freshly inflated layout carries no tithi text, so the next assertion can only pass if
        // the worker filled it in again.
        manager.updateAppWidget(id, new RemoteViews(app.getPackageName(), R.layout.widget_panchang));
        assertEquals(ListenableWorker.Result.success(), run(WidgetUpdateWorker.class, app));
        assertEquals(shown, ((TextView) widgets.getViewFor(id).findViewById(R.id.tvPanchangTithi)).getText().toString());
    }
}
