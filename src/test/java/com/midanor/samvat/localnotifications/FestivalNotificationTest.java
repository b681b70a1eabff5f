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
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FestivalNotificationTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowNotificationManager notifications =
            shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));

    private static String names(Calendar day) {
        for (CalendarDay d : CalendarDataManager.getInstance().getFestivalDays(day)) {
            if (d.getDay() == day.get(Calendar.DAY_OF_MONTH)) return TextUtils.join(", ", d.getFestivalNames());
        }
        return "";
    }

    @Test
    public void theAlarmSetAtStartReachesTheReceiverThatPostsTodaysFestivals() {
        Utility.setAlaram(app);
        Utility.setAlaram(app);
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        assertEquals(1, alarms.getScheduledAlarms().size());
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getScheduledAlarms().get(0);
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        long wait = alarm.getTriggerAtMs() - System.currentTimeMillis();
        assertTrue(wait > 0 && wait <= AlarmManager.INTERVAL_DAY);
        assertEquals(notificationReceiver.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());

        alarms.fireAlarm(alarm);
        shadowOf(Looper.getMainLooper()).idle();
        String today = names(Calendar.getInstance());
        assertEquals(today.isEmpty() ? 0 : 1, notifications.size());
        if (!today.isEmpty()) {
            assertEquals(today, notifications.getNotification(1).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        }
    }

    @Test
    public void theReceiverPostsOnlyOnAFestivalDayWithNotificationsOn() {
        Calendar month = Calendar.getInstance();
        month.set(2025, Calendar.OCTOBER, 1);
        List<Integer> festive = new ArrayList<>();
        for (CalendarDay d : CalendarDataManager.getInstance().getFestivalDays(month)) festive.add(d.getDay());
        Calendar festival = (Calendar) month.clone(), plain = (Calendar) month.clone();
        festival.set(Calendar.DAY_OF_MONTH, festive.get(0));
        for (int d = 1; festive.contains(d); d++) plain.set(Calendar.DAY_OF_MONTH, d + 1);

        notificationReceiver receiver = new notificationReceiver();
        receiver.today = festival;
        receiver.onReceive(app, new Intent());
        Notification posted = notifications.getNotification(1);
        assertEquals(app.getString(R.string.today) + " " + app.getString(R.string.txt_festival),
                posted.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals(names(festival), posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(FastingActivity.class.getName(),
                shadowOf(posted.contentIntent).getSavedIntent().getComponent().getClassName());

        ((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
        receiver = new notificationReceiver();
        receiver.today = plain;
        receiver.onReceive(app, new Intent());
        assertEquals(0, notifications.size());

        PreferenceUtills.getInstance(app).setNotofication(false);
        receiver = new notificationReceiver();
        receiver.today = festival;
        receiver.onReceive(app, new Intent());
        assertEquals(0, notifications.size());
    }
}
