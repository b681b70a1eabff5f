/*
 * Fetches one horoscope reading for a sign and period and publishes it through a LiveData. The
 * four public methods only choose the period path segment. fetch builds the URL and queues the
 * work on a single-thread executor, where request does the blocking HTTP GET and the JSON parsing.
 * Whatever request returns, a reading or null, is posted with postValue, so observers receive it
 * on the main thread.
 */
package com.midanor.samvat.mainFeatures.horoscope;

import android.content.Context;
import android.net.Uri;

import androidx.lifecycle.MutableLiveData;

import com.hindicalender.horoscope_lib.model.HoroscopeData;
import com.samvat.odiacalander.R;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Asks the horoscope service (base_url + "horoscope/<period>") for a sign's reading and posts it to
 * horoscopeData: the reading, or null when the call fails or brings no reading.
 */
public class HoroscopeRepository {

    /**
     * postValue may merge values posted in quick succession, leaving observers only the latest.
     */
    public final MutableLiveData<HoroscopeData> horoscopeData = new MutableLiveData<>();

    /** One call at a time, so the last request asked is the last answer posted. */
    private final ExecutorService executor =
            new ThreadPoolExecutor(0, 1, 30, TimeUnit.SECONDS, new LinkedBlockingQueue<>());

    public void fetchDailyHoroscope(Context context, String token, String appPackage, String lang, String date, String sign) {
        fetch(context, "daily", token, appPackage, lang, date, sign);
    }

    /**
     * The week is sent under the same "date" query parameter the daily call uses; only the path
     * differs.
     */
    public void fetchWeeklyHoroscope(Context context, String token, String appPackage, String lang, String week, String sign) {
        fetch(context, "weekly", token, appPackage, lang, week, sign);
    }

    public void fetchMonthlyHoroscope(Context context, String token, String appPackage, String lang, String month, String sign) {
        fetch(context, "monthly", token, appPackage, lang, month, sign);
    }

    public void fetchYearlyHoroscope(Context context, String token, String appPackage, String lang, String year, String sign) {
        fetch(context, "yearly", token, appPackage, lang, year, sign);
    }

    private void fetch(Context context, String period, String token, String appPackage, String lang, String date, String sign) {
        // appendQueryParameter encodes each value, so a value containing spaces or '&' stays one
        // parameter; for period "weekly" the path ends in horoscope/weekly.
        String url = Uri.parse(context.getString(R.string.base_url) + "horoscope/" + period).buildUpon()
                .appendQueryParameter("token", token)
                .appendQueryParameter("app", appPackage)
                .appendQueryParameter("lang", lang)
                .appendQueryParameter("date", date)
                .appendQueryParameter("sign", sign)
                .build().toString();
        // The URL is built on the caller's thread; only the network call runs on the executor.
        executor.execute(() -> horoscopeData.postValue(request(url)));
    }

    private static HoroscopeData request(String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            // Connecting and reading each give up after 15 seconds; the resulting exception is
            // caught below and becomes null.
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            // getResponseCode sends the request; any status but 200 ends with no reading.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    body.write(buffer, 0, n);
                }
            }
            JSONObject json = new JSONObject(body.toString(StandardCharsets.UTF_8.name()));
            // isNull is true both when the key is missing and when it holds JSON null; either way
            // the answer counts as no reading.
            if (json.isNull("rashiDescription")) {
                return null;
            }
            HoroscopeData data = new HoroscopeData();
            data.rashiDescription = json.getString("rashiDescription");
            // The other fields are optional and become empty strings when absent, so only
            // rashiDescription decides whether a reading is returned.
            data.rashiDescriptionMonetaryGains = json.optString("rashiDescriptionMonetaryGains", "");
            data.rashiDescriptionLoveLife = json.optString("rashiDescriptionLoveLife", "");
            data.rashiDescriptionHealth = json.optString("rashiDescriptionHealth", "");
            data.rashiDescriptionLuckyNumber = json.optString("rashiDescriptionLuckyNumber", "");
            data.rashiDescriptionLuckyColour = json.optString("rashiDescriptionLuckyColour", "");
            return data;
        } catch (Exception e) {
            // Network, HTTP and JSON failures all become null, the same value posted for a missing
            // reading.
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
