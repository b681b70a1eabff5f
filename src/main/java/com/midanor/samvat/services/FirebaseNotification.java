/*
 * Receives Firebase Cloud Messaging callbacks: onMessageReceived logs the sender and any data
 * payload, then hands only the notification's title and body to showNotification. showNotification
 * builds a one-shot PendingIntent, makes sure the notification channel exists on API 26+, and
 * posts the notification under a random id. The data payload never reaches the notification.
 */
package com.midanor.samvat.services;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.midanor.samvat.MainActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.samvat.odiacalander.R;

import java.util.Random;

/**
 * Turns each incoming push message with a notification part into a system notification that opens
 * MainActivity when tapped.
 * Token refreshes are only logged.
 */
public class FirebaseNotification extends FirebaseMessagingService {

    /**
     * Log tag: the fully qualified class name.
     */
    private String tag = FirebaseNotification.class.getName();

    public FirebaseNotification() {
    }

    /**
     * One random int serves as both the PendingIntent request code and the notification id, so
     * each message gets its own notification instead of replacing the previous one.
     */
    private void showNotification(String title, String body) {
        Intent intent = new Intent(this, MainActivity.class);
        // If MainActivity is already in the back stack, the activities above it are finished when
        // the notification is tapped.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent;
        int id = new Random().nextInt();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The notification's id as request code gives each notification its own one-shot
            // PendingIntent, so opening one leaves the others working.
            pendingIntent = PendingIntent.getActivity(this, id /* Request code */, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        } else
            pendingIntent = PendingIntent.getActivity(this, id /* Request code */, intent,
                    PendingIntent.FLAG_ONE_SHOT);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Creating a channel that already exists changes nothing but its name and description, so
        // this can run on every message. The id string must match the one given to the builder
        // below, or on API 26+ the notification is not shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel("com.india.hindicalender", "Notification", NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.BLUE);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, "com.india.hindicalender");
        notificationBuilder.setAutoCancel(true);
        notificationBuilder.setWhen(System.currentTimeMillis());
        notificationBuilder.setSmallIcon(R.mipmap.ic_launcher);
        notificationBuilder.setContentText(body);
        notificationBuilder.setContentTitle(title);
        notificationBuilder.setContentInfo("Info");
        notificationBuilder.setSound(defaultSoundUri);
        // The pattern alternates off and on times in milliseconds: start at once, vibrate 100,
        // pause 200, vibrate 300.
        notificationBuilder.setVibrate(new long[]{0L, 100L, 200L, 300L});
        notificationBuilder.setContentIntent(pendingIntent);
        notificationBuilder.setSmallIcon(R.mipmap.ic_launcher);
        notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_launcher));
        notificationBuilder.setColor(getResources().getColor(R.color.yellow));

        notificationManager.notify(id /* ID of notification */, notificationBuilder.build());
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        // For notification messages, Firebase calls this method only while the app is in the
        // foreground; in the background the system tray shows them without this code.
        Log.d(tag, "From: " + remoteMessage.getFrom());

        if (remoteMessage.getData().size() > 0) {

            Log.d(tag, "Message data payload: " + remoteMessage.getData());

        }
        // A data-only message (no notification part) shows nothing.
        if (remoteMessage.getNotification() == null) return;
        Log.d(tag, "Message Notification Body: " + remoteMessage.getNotification().getBody());

        showNotification(remoteMessage.getNotification().getTitle(), remoteMessage.getNotification().getBody());


    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        Log.d(tag, "Refreshed token: " + token);
    }
}
