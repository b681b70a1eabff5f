/*
 * Robolectric tests of the daily festival notification along three paths: the repeating alarm from
 * Utility.setAlaram firing into notificationReceiver, the receiver called directly with a chosen
 * date, and NotificationService started twice across a day change. Expected texts are rebuilt from
 * CalendarDataManager by names(). So the tests follow the calendar data, not fixed festival names.
 * The first and last tests depend on the real current date and expect nothing on a day without
 * festivals.
 */
package com.midanor.samvat.localnotifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.text.TextUtils;

import com.midanor.samvat.CalendarDataManager;
import com.midanor.samvat.CalendarDay;
import com.midanor.samvat.mainFeatures.fasting.FastingActivity;
import com.midanor.samvat.utills.PreferenceUtills;
import com.midanor.samvat.utills.Utility;
import com.samvat.odiacalander.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class FestivalNotificationTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    private final ShadowNotificationManager posted = shadowOf(manager);

    /** The day's festival names as the notification lists them, "" on a day without festivals. */
    private static String names(Calendar day) {
        // getFestivalDays can give more days than the one asked for, so the entry whose getDay
        // equals the day of month is picked; a day with names X and Y yields "X, Y".
        for (CalendarDay d : CalendarDataManager.getInstance().getFestivalDays(day)) {
            if (d.getDay() == day.get(Calendar.DAY_OF_MONTH)) return TextUtils.join(", ", d.getFestivalNames());
        }
        return "";
    }

    private static String text(Notification n, String key) {
        // getCharSequence gives null for an absent key, so a notification missing the title or
        // text fails here with NullPointerException instead of comparing.
        return n.extras.getCharSequence(key).toString();
    }

    private void receive(Calendar today) {
        // The receiver is built and called directly, with its today field fixing the date, so only
        // onReceive is exercised and no alarm or broadcast is involved.
        notificationReceiver receiver = new notificationReceiver();
        receiver.today = today;
        receiver.onReceive(app, new Intent());
    }

    @Test
    public void theAlarmSetAtStartFiresDailyIntoTheReceiverThatPostsTodaysFestivals() {
        Utility.setAlaram(app);
        // The size check below passes only if this second call replaces the earlier alarm instead
        // of adding one.
        Utility.setAlaram(app);
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        assertEquals(1, alarms.getScheduledAlarms().size());
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getScheduledAlarms().get(0);
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        // The first trigger must lie after now and no more than one day ahead, that is 0 < wait <=
        // 86,400,000 ms.
        long wait = alarm.getTriggerAtMs() - System.currentTimeMillis();
        assertTrue(wait > 0 && wait <= AlarmManager.INTERVAL_DAY);
        assertEquals(notificationReceiver.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());

        // Firing sends the alarm's PendingIntent, and idling the main looper lets that broadcast
        // reach notificationReceiver before anything is counted.
        alarms.fireAlarm(alarm);
        shadowOf(Looper.getMainLooper()).idle();
        String today = names(Calendar.getInstance());
        assertEquals(today.isEmpty() ? 0 : 1, posted.size());
        if (!today.isEmpty()) assertEquals(today, text(posted.getNotification(1), Notification.EXTRA_TEXT));
    }

    @Test
    public void aFestivalDayPostsItsNamesButNotADayWithoutOrWithNotificationsOff() {
        Calendar festival = Calendar.getInstance(), plain = Calendar.getInstance();
        festival.set(2025, Calendar.OCTOBER, 1);
        // Both start on 1 October 2025; the line below keeps plain's time of day and steps it
        // forward one day at a time until names() is empty.
        plain.set(2025, Calendar.OCTOBER, 1);
        festival.set(Calendar.DAY_OF_MONTH, CalendarDataManager.getInstance().getFestivalDays(festival).iterator().next().getDay());
        while (!names(plain).isEmpty()) plain.add(Calendar.DAY_OF_MONTH, 1);

        receive(festival);
        Notification notification = posted.getNotification(1);
        assertEquals(app.getString(R.string.today) + " " + app.getString(R.string.txt_festival), text(notification, Notification.EXTRA_TITLE));
        assertEquals(names(festival), text(notification, Notification.EXTRA_TEXT));
        assertEquals(FastingActivity.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());

        // cancelAll empties the shadow's list, so the final size of 0 covers both the plain day
        // and the festival day with notifications switched off.
        manager.cancelAll();
        receive(plain);
        PreferenceUtills.getInstance(app).setNotofication(false);
        receive(festival);
        assertEquals(0, posted.size());
    }

    @Test
    public void theServicePostsOnlyTodaysFestivalsOnEachDayAndStops() {
        ServiceController<NotificationService> service = Robolectric.buildService(NotificationService.class).create();
        service.startCommand(0, 1);
        PreferenceUtills.getInstance(app).setTodayDate("2000-01-01"); // the next day's start
        service.startCommand(0, 2);
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        String today = names(Calendar.getInstance());
        // size counts active notifications by id, so posts under the same id 121 from both starts
        // still count as one.
        assertEquals(today.isEmpty() ? 0 : 1, posted.size());
        if (!today.isEmpty()) assertEquals(today, text(posted.getNotification(121), Notification.EXTRA_TEXT));
    }
}
