/*
 * Lists the radio stations read from assets and drives a bound MusicService that plays them. A tap
 * starts the service, then either hands it the playlist at once or, while the binding is not yet
 * connected, keeps the position in pendingPosition for onServiceConnected to apply. The service
 * reports its state back through the MediaPlayerClick callbacks, most of which redraw the player
 * panel through showPlayer. When the service is already running as the screen is created, the
 * screen binds to it and onServiceConnected restores the loading or playing state.
 */
package com.midanor.samvat.radio;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.midanor.samvat.BaseActivity;
import com.midanor.samvat.CalendarApplication;
import com.midanor.samvat.ClickHandler;
import com.midanor.samvat.radio.adapter.RadioAdapter;
import com.midanor.samvat.radio.data.JsonRadioData;
import com.midanor.samvat.samvat.databinding.ActivityRadioBinding;
import com.midanor.samvat.samvat.databinding.BottomSheetControllerBinding;
import com.samvat.odiacalander.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * The FM radio screen: the station list, and the player view of the station MusicService plays.
 */
public class RadioActivity extends BaseActivity implements RadioAdapter.ItemClickListener,
        MusicService.MediaPlayerClick, ClickHandler {

    private ActivityRadioBinding binding;
    private ArrayList<JsonRadioData> radioList;
    private MusicService musicService;
    /**
     * Holds what bindService returned; onDestroy unbinds only when it is true, and onItemClick
     * skips a second bind while it is.
     */
    private boolean bound;
    /** The station tapped before the service was connected, or -1. */
    private int pendingPosition = -1;

    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            musicService = ((MusicService.LocalBinder) service).getService();
            musicService.setListenerOf(RadioActivity.this);
            // A queued tap wins over restoring the service's current state, and is cleared so a
            // later reconnect does not replay it.
            if (pendingPosition >= 0) {
                musicService.setPlaylist(pendingPosition, radioList);
                pendingPosition = -1;
            } else if (musicService.isLoading()) {
                onPlay();
            } else if (musicService.getMediaPlayer() != null && musicService.getMediaPlayer().isPlaying()) {
                onPrepared();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // With the reference cleared, onClick ignores the control buttons and onItemClick
            // queues the next station instead of calling the service.
            musicService = null;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_radio);
        binding.toolbar.setNavigationOnClickListener(v -> finish());
        radioList = readStations(this);
        binding.rvRadio.setAdapter(new RadioAdapter(radioList, this));
        binding.playerView.controller.setClickHandler(this);
        // Binding here is gated on the flag because BIND_AUTO_CREATE would otherwise create the
        // service even when nothing plays.
        if (CalendarApplication.isMusicServiceRunning) {
            bindPlayer();
        }
    }

    @Override
    protected void onDestroy() {
        if (bound) {
            unbindService(connection);
            bound = false;
        }
        super.onDestroy();
    }

    /** The stations of assets/radio_stations.json; each url is a path on the base_url server. */
    static ArrayList<JsonRadioData> readStations(Context context) {
        ArrayList<JsonRadioData> list = new ArrayList<>();
        try (InputStream in = context.getAssets().open("radio_stations.json")) {
            JSONArray array = new JSONArray(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            String baseUrl = context.getString(R.string.base_url);
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                // getString throws on a missing key, so each station needs all four fields; url is
                // appended to base_url with nothing between them.
                list.add(new JsonRadioData(item.getString("channel"), item.getString("frequency"),
                        item.getString("image_name"), baseUrl + item.getString("url")));
            }
        } catch (IOException | JSONException e) {
            // Any read or parse failure is rethrown unchecked, so a bad asset stops the screen
            // instead of yielding a partial list.
            throw new IllegalStateException("radio_stations.json", e);
        }
        return list;
    }

    private void bindPlayer() {
        bound = bindService(new Intent(this, MusicService.class), connection, Context.BIND_AUTO_CREATE);
    }

    @Override
    public void onItemClick(int pos) {
        // started as well as bound, so that playback outlives this screen
        startService(new Intent(this, MusicService.class).setAction("NEW_SONG"));
        if (musicService != null) {
            musicService.setPlaylist(pos, radioList);
        } else {
            // Only the latest tap before connection is kept, and bindService is called once
            // however many taps arrive before the service connects.
            pendingPosition = pos;
            if (!bound) {
                bindPlayer();
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (musicService == null) {
            return;
        }
        int id = v.getId();
        if (id == R.id.ivPrev) {
            musicService.getControls().previous();
        } else if (id == R.id.ivPlayPause) {
            musicService.getControls().playPause();
        } else if (id == R.id.ivNext) {
            musicService.getControls().next();
        }
    }

    /** Shows the service's station, with the spinner while it loads or the play / pause button. */
    private void showPlayer(boolean loading, int playPauseIcon) {
        // With no service connected the panel falls back to the first station. Prev is hidden on
        // the first station and Next on the last: with 5 stations at position 4 only Prev shows.
        // INVISIBLE keeps their space, so the play button does not shift.
        int position = musicService == null ? 0 : musicService.getPosition();
        binding.playerView.getRoot().setVisibility(View.VISIBLE);
        binding.playerView.content.setStation(radioList.get(position));
        BottomSheetControllerBinding controller = binding.playerView.controller;
        controller.ivPrev.setVisibility(position > 0 ? View.VISIBLE : View.INVISIBLE);
        controller.ivNext.setVisibility(position < radioList.size() - 1 ? View.VISIBLE : View.INVISIBLE);
        controller.progress.setVisibility(loading ? View.VISIBLE : View.GONE);
        controller.ivPlayPause.setVisibility(loading ? View.GONE : View.VISIBLE);
        controller.ivPlayPause.setImageResource(playPauseIcon);
    }

    @Override
    public void onPlay() {
        showPlayer(true, R.drawable.ic_baseline_play_arrow_24);
    }

    @Override
    public void onPaused() {
        showPlayer(false, R.drawable.ic_baseline_play_arrow_24);
    }

    @Override
    public void onStopped() {
        showPlayer(false, R.drawable.ic_baseline_play_arrow_24);
    }

    @Override
    public void onRebound() {
        onPlay();
    }

    @Override
    public void onDestroyed() {
        // The whole panel is hidden once the service is gone; the next callback that calls
        // showPlayer makes it visible again.
        binding.playerView.getRoot().setVisibility(View.GONE);
    }

    @Override
    public void onPrepared() {
        showPlayer(false, R.drawable.ic_baseline_pause_24);
    }

    @Override
    public void onPreviousTrack() {
        // togglePlayback has already reported the new station's state
    }

    @Override
    public void onTrackChanging() {
        // A station change shows the spinner until onPrepared swaps in the pause button.
        onPlay();
    }
}
