/*
 * Runs a one-shot festival check each time the service is started. It looks up today's festival
 * days from CalendarDataManager, keeps those whose day number matches today's day of the month,
 * joins their names with commas and posts a notification that opens FastingActivity. A yyyy-MM-dd
 * date saved in PreferenceUtills limits this to one notification per day, and the check is skipped
 * when IsNatification() is false. On Android O and later the notification goes through
 * startForeground on its own channel, while earlier versions use a plain notify. After the check
 * the service detaches from the foreground and stops itself.
 */
package com.midanor.samvat.localnotifications;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.midanor.samvat.CalendarDataManager;
import com.midanor.samvat.CalendarDay;
import com.midanor.samvat.mainFeatures.fasting.FastingActivity;
import com.midanor.samvat.utills.PreferenceUtills;
import com.samvat.odiacalander.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class NotificationService extends Service {
    Context context;
    /**
     * Instance fields reused across starts; checkAndNotify clears both before filling them.
     */
    ArrayList<CalendarDay> festivals = new ArrayList<>();
    List<String> festivalNames = new ArrayList<>();

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
            // checkAndNotify and the notification builders read this field as their Context.
            context = this;
        super.onCreate();
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
    }


    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {


        checkAndNotify();
        // The check is done: the service leaves the foreground, keeping its notification, and stops.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) stopForeground(STOP_FOREGROUND_DETACH);
        stopSelf(startId);

        // START_NOT_STICKY: if the process is killed after this, the system does not recreate the
        // service for this start.
        return Service.START_NOT_STICKY;
    }

    /**
     * Used below Android O. It posts with id 1 on the "calendar" channel, so a later festival
     * notification with the same id replaces this one. Tapping opens FastingActivity in a fresh
     * task, and FLAG_IMMUTABLE is added from Android M, where that flag exists.
     */
    private void showNotification(StringBuilder notificationBody) {
        Intent notificationIntent;
        PendingIntent pIntent;
        android.app.Notification notification;
        int notifyID = 1;
        String CHANNEL_ID = "calendar";
        notificationIntent = new Intent(getApplicationContext(), FastingActivity.class);
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            pIntent = PendingIntent.getActivity(getApplicationContext(), 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE);
        } else {
            pIntent = PendingIntent.getActivity(getApplicationContext(), 0, notificationIntent, 0);
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(), CHANNEL_ID);
        builder.setSmallIcon(R.mipmap.ic_launcher_round);
        builder.setContentTitle(context.getString(R.string.today)+" "+context.getString(R.string.txt_festival));
        builder.setContentText(notificationBody.toString());
        builder.setPriority(Notification.PRIORITY_DEFAULT);
        builder.setContentIntent(pIntent);
        builder.setAutoCancel(true);
        notification = builder.build();
        NotificationManager mNotificationManager =
                (NotificationManager) getApplication().getSystemService(NOTIFICATION_SERVICE);
        Objects.requireNonNull(mNotificationManager);
        mNotificationManager.notify(notifyID, notification);

    }

    /**
     * Only called on Android O and later, where NotificationChannel exists. It creates a
     * minimum-importance channel keyed by the package name and titled with the app name. Then it
     * promotes the service to the foreground with notification id 121, which onStartCommand later
     * detaches so it stays visible.
     */
    private void showForegroundNotification(StringBuilder notificationBody) {


        Intent notificationIntent;
        PendingIntent pIntent;
        android.app.Notification notification;
        int notifyID = 121;
        String CHANNEL_ID = this.context.getPackageName();// The id of the channel.
        CharSequence name = this.context.getString(R.string.app_name);
        int importance = NotificationManager.IMPORTANCE_MIN;
        NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, name, importance);
        notificationIntent = new Intent(getApplicationContext(), FastingActivity.class);
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            pIntent = PendingIntent.getActivity(getApplicationContext(), 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE);
        } else {
            pIntent = PendingIntent.getActivity(getApplicationContext(), 0, notificationIntent, 0);
        }
        NotificationManager notificationManager = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.createNotificationChannel(mChannel);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this.context, CHANNEL_ID);
        builder.setOngoing(false);
        builder.setAutoCancel(true);
        builder.setSmallIcon(R.drawable.splash);
        builder.setContentTitle(this.context.getString(R.string.today)+" "+this.context.getString(R.string.txt_festival));
        builder.setContentText(notificationBody);
        builder.setPriority(Notification.PRIORITY_DEFAULT);
        builder.setContentIntent(pIntent);
        notification = builder.build();

        startForeground(notifyID, notification);
    }

    private void checkAndNotify() {
        Calendar today = Calendar.getInstance();
        // Only the calendar date, so the check matches once per day
        String todayDate = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(today.getTime());
        // Proceeds only when no date is stored or the stored date differs from today; a stored
        // match means today's notification was already posted.
        if(PreferenceUtills.getInstance(this.context).getTodayDate() == null || !PreferenceUtills.getInstance(this.context).getTodayDate().equals(todayDate)) {
            if (PreferenceUtills.getInstance(this.context).IsNatification()) {
                // Cleared first, so an earlier start's days and names are not listed again.
                festivals.clear();
                festivalNames.clear();
                festivals.addAll(CalendarDataManager.getInstance().getFestivalDays(today));
                Log.e("receiver", "in if");
                StringBuilder sb = new StringBuilder();
                if (festivals.size() > 0) {
                    for (int i = 0; i < festivals.size(); i++) {
                        // Keeps only entries whose day number equals today's day of the month, so
                        // other days returned by getFestivalDays are ignored.
                        if (festivals.get(i).getDay() == today.get(Calendar.DAY_OF_MONTH)) {
                            festivalNames.addAll(festivals.get(i).getFestivalNames());
                        }
                    }

                    // Each name gets ", " after it; names A and B give "A, B, ", whose last two
                    // characters are removed below to leave "A, B".
                    for (String str : festivalNames) {
                        sb.append(str).append(", ");
                    }
                }

                // An empty builder means there are no festival names for today. Nothing is posted
                // and the date is not saved, so the next start checks again.
                if (sb.length() != 0) {
                    // Drop the trailing ", " separator
                    sb.delete(sb.length() - 2, sb.length());
                    Log.e("receiver", "in data if \n" + sb);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        showForegroundNotification(sb);
                    } else {
                        showNotification(sb);
                    }
                    // The date is saved only after a notification is shown, which is what makes
                    // the per-day gate above work.
                    PreferenceUtills.getInstance(getApplicationContext()).setTodayDate(todayDate);
                } else {
                    Log.e("receiver", "in data else");
                }
            } else {
                Log.e("receiver", "in else");
            }
        }
    }
}
