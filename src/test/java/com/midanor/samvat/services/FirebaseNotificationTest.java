/*
 * Robolectric tests that hand FirebaseNotification raw messaging intents through startCommand, in
 * the form the Firebase library receives them. A message with a notification payload must post its
 * title and body on a fixed channel with a tap that opens MainActivity, and a second such message
 * must add a second notification; a data-only message must post nothing.
 */
package com.midanor.samvat.services;

import static org.junit.Assert.assertEquals;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.midanor.samvat.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FirebaseNotificationTest {

    @Test
    public void aPushPostsItsTitleAndBodyAndOpensMain() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // gcm.n.title and gcm.n.body are the keys the Firebase library reads as the notification's
        // title and body.
        Intent push = new Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT)
                .putExtra("from", "sender").putExtra("gcm.n.title", "Rath Yatra").putExtra("gcm.n.body", "Tomorrow");
        Robolectric.buildService(FirebaseNotification.class, push).create().startCommand(0, 1);

        List<Notification> posted = Shadows.shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(1, posted.size());
        Notification notification = posted.get(0);
        assertEquals("Rath Yatra", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Tomorrow", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals("com.india.hindicalender", notification.getChannelId());
        assertEquals(MainActivity.class.getName(),
                Shadows.shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());

        // a second push: each notification still opens the app after the other was tapped
        Robolectric.buildService(FirebaseNotification.class, push).create().startCommand(0, 2);
        posted = Shadows.shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        // Two entries mean the second push did not replace the first.
        assertEquals(2, posted.size());
        // Sending both content intents must not throw; a PendingIntent cancelled after one use
        // would fail here with CanceledException.
        posted.get(0).contentIntent.send();
        posted.get(1).contentIntent.send();
    }

    @Test
    public void aDataOnlyPushShowsNothingAndThrowsNothing() {
        // Only data extras and no gcm.n keys, so there is no title or body to show.
        Intent push = new Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT).putExtra("from", "sender").putExtra("day", "1");
        Robolectric.buildService(FirebaseNotification.class, push).create().startCommand(0, 1);
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        assertEquals(0, Shadows.shadowOf(manager).getAllNotifications().size());
    }
}
