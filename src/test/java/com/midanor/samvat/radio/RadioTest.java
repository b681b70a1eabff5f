/*
 * Robolectric tests of the radio screen and MusicService, run against the stations of the app's
 * data file. setUp creates one service through a controller and makes any bindService for
 * MusicService return that service's binder, so RadioActivity and the tests share one instance.
 * deliverStarts hands queued start requests from the activity or notification buttons to that
 * instance. Time passes only through idle, so streams prepare and timeouts fall due only when
 * enough time is idled.
 */
package com.midanor.samvat.radio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midanor.samvat.CalendarApplication;
import com.midanor.samvat.radio.data.JsonRadioData;
import com.samvat.odiacalander.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class RadioTest {

    private Application app;
    private ServiceController<MusicService> controller;
    private MusicService service;
    private RadioActivity activity;
    private int startId;

    @Before
    public void setUp() throws Exception {
        // Must come before RadioStreams.setUp, which opens each station URL over HTTP to decide
        // whether that stream ever prepares.
        StandInServer.start();
        app = RuntimeEnvironment.getApplication();
        RadioStreams.setUp(app);
        controller = Robolectric.buildService(MusicService.class).create();
        service = controller.get();
        // Any bindService for MusicService now connects to the controller's instance, so the
        // activity drives the same service the test inspects.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MusicService.class),
                service.onBind(new Intent()));
        activity = Robolectric.buildActivity(RadioActivity.class).setup().get();
    }

    private void idle(long ms) {
        // Moves the main looper's clock forward by ms and runs the tasks falling due, such as a
        // player preparing 500 ms after its load.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Hands the start requests the app made (activity, notification buttons) to the service. */
    private void deliverStarts() {
        Intent intent;
        // Each call removes one queued intent, so the loop drains every start made since the last
        // delivery.
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            if (intent.getAction() != null) { // the host lists bindService's intent here too
                controller.withIntent(intent).startCommand(0, ++startId);
            }
        }
        idle(0);
    }

    private void tap(int position) {
        RecyclerView list = activity.findViewById(R.id.rvRadio);
        // The row must already be laid out; otherwise the view holder is null and the click throws
        // NullPointerException.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        deliverStarts();
    }

    private void click(int id) {
        // No deliverStarts here, so these player buttons pass the tests only if they reach the
        // service through the binding; a start request would stay queued.
        activity.findViewById(R.id.playerView).findViewById(id).performClick();
        idle(0);
    }

    private Notification notification() {
        return shadowOf(app.getSystemService(NotificationManager.class)).getNotification(121);
    }

    private String title() {
        return notification().extras.getCharSequence(Notification.EXTRA_TITLE).toString();
    }

    /** A tap on a button of the notification's own layout. */
    private void tapNotification(int id) {
        // RemoteViews.apply builds the notification's own layout with its click PendingIntents, so
        // performClick sends the intent a real tap would, and deliverStarts passes it on.
        notification().contentView.apply(app, new FrameLayout(app)).findViewById(id).performClick();
        deliverStarts();
    }

    private String playerText(int id) {
        return ((TextView) activity.findViewById(R.id.playerView).findViewById(id)).getText().toString();
    }

    private void assertPlays(int position) {
        // Checks that the player plays the data file's URL for position and that the service
        // records that position.
        assertTrue(service.getMediaPlayer().isPlaying());
        assertEquals(DataSource.toDataSource(RadioActivity.readStations(app).get(position).getUrl()),
                shadowOf(service.getMediaPlayer()).getDataSource());
        assertEquals(position, service.getPosition());
    }

    @Test
    public void listsTheStationsOfTheDataFile() {
        RecyclerView list = activity.findViewById(R.id.rvRadio);
        // Five stations; row 2 shows the third one's name, frequency and place, and the player
        // stays hidden until a station is chosen.
        assertEquals(5, list.getAdapter().getItemCount());
        View row = list.findViewHolderForAdapterPosition(2).itemView;
        assertEquals("Puri FM", ((TextView) row.findViewById(R.id.fmName)).getText().toString());
        assertEquals("98.3 MHz", ((TextView) row.findViewById(R.id.channelName)).getText().toString());
        assertEquals("OR", ((TextView) row.findViewById(R.id.place)).getText().toString());
        assertNotNull(((android.widget.ImageView) row.findViewById(R.id.ivImage)).getDrawable());
        assertEquals(View.GONE, activity.findViewById(R.id.playerView).getVisibility());
    }

    @Test
    public void tappingAStationPlaysItThroughTheService() {
        tap(1);
        assertTrue(CalendarApplication.isMusicServiceRunning);
        // No time has passed yet, so the stream is still preparing while the screen and
        // notification already show the station's name.
        assertTrue(service.isLoading());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.progress).getVisibility());
        assertEquals("Bhubaneswar FM", playerText(R.id.tvStation));
        assertEquals("Bhubaneswar FM", title());

        idle(RadioStreams.PREPARE_MS);
        assertPlays(1);
        assertEquals(View.GONE, activity.findViewById(R.id.progress).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ivPlayPause).getVisibility());
        assertEquals("93.5 MHz", notification().extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    @Test
    public void nextAndPreviousChangeTheStationAndTheNotification() throws Exception {
        tap(0);
        idle(RadioStreams.PREPARE_MS);
        // Next from station 0 goes to 1 without deliverStarts, and the notification's previous
        // button then goes back to 0.
        click(R.id.ivNext);
        idle(RadioStreams.PREPARE_MS);
        assertPlays(1);
        assertEquals("Bhubaneswar FM", title());
        assertEquals("Bhubaneswar FM", playerText(R.id.tvStation));

        tapNotification(R.id.ivPrev);
        idle(RadioStreams.PREPARE_MS);
        assertPlays(0);
        assertEquals("Cuttack FM", title());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.ivPrev).getVisibility());

        // the notification's "previous" action at the first station changes nothing, the notification stays
        notification().actions[0].actionIntent.send();
        deliverStarts();
        assertPlays(0);
        assertEquals("Cuttack FM", title());
    }

    @Test
    public void cancelInTheNotificationStopsTheServiceAndTheLoadingStream() {
        tap(3);
        // Cancel is tapped before PREPARE_MS has passed, while station 3 is still loading.
        tapNotification(R.id.ivCancel);
        assertTrue(shadowOf(service).isStoppedBySelf());
        assertFalse(CalendarApplication.isMusicServiceRunning);
        assertEquals(View.GONE, activity.findViewById(R.id.playerView).getVisibility());

        // 2000 ms, well past preparation, shows the cancelled load never starts playing and no
        // notification comes back.
        idle(RadioStreams.PREPARE_MS * 4);
        assertFalse(service.getMediaPlayer().isPlaying());
        assertNull(notification());
    }

    @Test
    public void aStationTappedWhileAnotherLoadsIsTheOnePlayed() {
        tap(0);
        // Tapped with no idle between, so station 0 is still preparing; after 500 ms only station
        // 2 plays.
        tap(2);
        idle(RadioStreams.PREPARE_MS);
        assertPlays(2);
        assertEquals("Puri FM", title());
    }

    @Test
    public void focusLossStopsWithAPlayButtonAndFocusGainResumes() {
        tap(0);
        idle(RadioStreams.PREPARE_MS);
        // Kept because the service swaps players: after the transient loss the old one must be
        // released (END) and the current one not playing.
        MediaPlayer stopped = service.getMediaPlayer();
        service.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
        assertFalse(service.getMediaPlayer().isPlaying());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(stopped).getState());
        assertEquals("play", notification().actions[1].title.toString());

        service.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        idle(RadioStreams.PREPARE_MS);
        assertPlays(0);

        // lost for good: the stream stops and a later gain leaves it stopped
        service.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
        assertFalse(service.getMediaPlayer().isPlaying());
        service.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        idle(RadioStreams.PREPARE_MS);
        assertFalse(service.getMediaPlayer().isPlaying());
    }

    @Test
    public void anUnansweredStreamIsGivenUpAMinuteAfterItsOwnLoad() {
        // streams that never answer: the host's player never prepares them (set here rather than by stopping
        // the stand-in server, whose port another test process may take over)
        for (JsonRadioData station : RadioActivity.readStations(app)) {
            // Overrides every station's media info with a prepare delay of -1, so no stream ever
            // prepares in this test.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(station.getUrl()),
                    new ShadowMediaPlayer.MediaInfo(Integer.MAX_VALUE, -1));
        }
        tap(0);
        idle(30_000);
        // Station 0 loads at 0 s and station 1 at 30 s; at 60 s station 0's minute is over but
        // loading goes on.
        tap(1);
        idle(30_000);
        assertTrue(service.isLoading());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.progress).getVisibility());

        // At 90 s, a minute after station 1's load, loading stops, the play button shows and the
        // notification is gone.
        idle(30_000);
        assertFalse(service.isLoading());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ivPlayPause).getVisibility());
        assertNull(notification());
    }

    @Test
    public void playInTheNotificationOfflineWithNoScreenBound() {
        tap(0);
        idle(RadioStreams.PREPARE_MS);
        // Unbinding leaves no screen bound, and a null active network makes the device look
        // offline.
        controller.unbind();
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        tapNotification(R.id.ivPlayPause);
        assertEquals("play", notification().actions[1].title.toString());
    }
}
