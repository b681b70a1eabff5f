/*
 * Handles a broadcast by posting today's festival names as a notification, repeating the
 * NotificationService lookup without its once-per-day date check. When notifications are enabled
 * in PreferenceUtills, it reads the festival days for the instant held in the today field and
 * keeps those matching its day of the month. It then joins their names with ", " and posts
 * notification id 1 on the "calendar" channel, which opens FastingActivity on tap.
 */
package com.midanor.samvat.localnotifications;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.midanor.samvat.CalendarDataManager;
import com.midanor.samvat.CalendarDay;
import com.midanor.samvat.mainFeatures.fasting.FastingActivity;
import com.midanor.samvat.utills.PreferenceUtills;
import com.samvat.odiacalander.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

public class notificationReceiver extends BroadcastReceiver {
    ArrayList<CalendarDay> festivals = new ArrayList<>();
    List<String> festivalNames = new ArrayList<>();
    /**
     * Captured when the receiver object is constructed, not when onReceive runs; the lookup and
     * the day filter both use this instant.
     */
    Calendar today = Calendar.getInstance();

    @Override
    public void onReceive(Context context, Intent intent) {

        if (PreferenceUtills.getInstance(context).IsNatification()) {
            festivals.addAll(CalendarDataManager.getInstance().getFestivalDays(today));
            Log.e("receiver", "in if");
            StringBuilder sb = new StringBuilder();
            if (festivals.size() > 0) {
                for (int i = 0; i < festivals.size(); i++) {
                    // Only entries whose day number equals today's day of the month contribute
                    // names.
                    if (festivals.get(i).getDay() == today.get(Calendar.DAY_OF_MONTH)) {
                        festivalNames.addAll(festivals.get(i).getFestivalNames());
                    }
                }

                for (String str : festivalNames) {
                    sb.append(str).append(", ");
                }
            }

            // No matching names leaves the builder empty, and nothing is posted.
            if (sb.length() != 0) {
                // Drop the trailing ", " separator
                sb.delete(sb.length() - 2, sb.length());
                Log.e("receiver", "in data if \n" + sb);


                Intent notificationIntent;
                PendingIntent pIntent;
                android.app.Notification notification;
                int notifyID = 1;
                String CHANNEL_ID = "calendar";
                notificationIntent = new Intent(context, FastingActivity.class);
                notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                // FLAG_IMMUTABLE is set only from Android M, where the flag exists; tapping starts
                // FastingActivity in a new, cleared task.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    pIntent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE);
                } else {
                    pIntent = PendingIntent.getActivity(context, 0, notificationIntent, 0);
                }
                NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID);
                builder.setSmallIcon(R.mipmap.ic_launcher_round);
                builder.setContentTitle(context.getString(R.string.today)+" "+context.getString(R.string.txt_festival));
                builder.setContentText(sb.toString());
                builder.setPriority(Notification.PRIORITY_DEFAULT);
                builder.setContentIntent(pIntent);
                builder.setAutoCancel(true);
                notification = builder.build();
                NotificationManager mNotificationManager =
                        (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

                // From Android O a notification needs its channel registered first, so the
                // "calendar" channel is created here at default importance. Calling this again for
                // an existing id does not add a second channel.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "Foreground Service Channel", NotificationManager.IMPORTANCE_DEFAULT);
                    Objects.requireNonNull(mNotificationManager).createNotificationChannel(channel);

                }

                Objects.requireNonNull(mNotificationManager);
                // Id 1 matches NotificationService's pre-O notification, so either one replaces an
                // earlier one still shown.
                mNotificationManager.notify(notifyID, notification);
            }else {
                Log.e("receiver", "in data else");

            }
        } else {
            Log.e("receiver", "in else");

        }
    }
}
