package com.midanor.samvat.radio;

import android.content.Context;

import com.midanor.samvat.radio.data.JsonRadioData;

import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Sets up the host's MediaPlayer (Robolectric's ShadowMediaPlayer) for the stations' stream URLs, as the
 * stand-in server answers them: a URL answered with audio prepares after PREPARE_MS and then plays on (a
 * live stream has no end); a URL not answered never prepares.
 */
public final class RadioStreams {

    public static final int PREPARE_MS = 500;

    private RadioStreams() {
    }

    public static void setUp(Context context) {
        for (JsonRadioData station : RadioActivity.readStations(context)) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(station.getUrl()),
                    new ShadowMediaPlayer.MediaInfo(Integer.MAX_VALUE, answersWithAudio(station.getUrl()) ? PREPARE_MS : -1));
        }
    }

    private static boolean answersWithAudio(String url) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try (InputStream in = connection.getInputStream()) {
                return "RIFF".equals(new String(in.readNBytes(4), StandardCharsets.US_ASCII));
            }
        } catch (IOException e) {
            return false;
        }
    }
}
