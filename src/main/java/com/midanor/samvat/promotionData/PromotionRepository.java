/*
 * Fetches the promotion server's app list for one placement and delivers it on the main thread.
 * fetchApps builds the query URL, then a new thread calls httpGet, parses the "apps" array into
 * AppPromotionData and posts the list to a main-looper Handler. Any exception, whether from the
 * network, a non-200 status or bad JSON, is logged and leaves whatever was parsed before it, often
 * an empty list. The post happens after the try block, so the callback gets a list whether or not
 * the fetch succeeded.
 */
package com.midanor.samvat.promotionData;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.midanor.samvat.DebugLog;
import com.midanor.samvat.utills.Utility;
import com.samvat.odiacalander.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The promotion server's apps for one placement (AppConstant: MENU, POPUP, EXIT), fetched off the main
 * thread and handed back on it.
 */
public class PromotionRepository {

    public interface PromotionCallback {
        /** The promoted apps; empty when there are none or the server can't be reached. */
        void onApps(List<AppPromotionData> apps);
    }

    private PromotionRepository() {
    }

    public static void fetchApps(Context context, String placement, PromotionCallback callback) {
        // From here on only the application context is used, to read base_url and the package name
        // for the query.
        Context app = context.getApplicationContext();
        String url = Uri.parse(app.getString(R.string.base_url) + "promo/apps").buildUpon()
                .appendQueryParameter("app_key", AppConstant.APP_KEY)
                .appendQueryParameter("type", placement)
                .appendQueryParameter("package", app.getPackageName())
                .appendQueryParameter("lang", Utility.getLangForServer())
                .build().toString();
        // The Handler is bound to the main looper, so the callback runs on the UI thread whichever
        // thread called fetchApps.
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            List<AppPromotionData> apps = new ArrayList<>();
            try {
                JSONArray list = new JSONObject(httpGet(url)).getJSONArray("apps");
                for (int i = 0; i < list.length(); i++) {
                    apps.add(new AppPromotionData(list.getJSONObject(i)));
                }
            } catch (Exception e) {
                DebugLog.e("promotion", String.valueOf(e));
            }
            main.post(() -> callback.onApps(apps));
        }).start();
    }

    /** GET of a URL of the app's servers: the body on 200, else an IOException. */
    public static String httpGet(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Connect and read timeouts of 10 and 15 seconds bound how long a background fetch can
        // hang; a timeout surfaces as an IOException.
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(15000);
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                // The body is decoded as UTF-8 whatever charset the response declares.
                return out.toString(StandardCharsets.UTF_8.name());
            }
        } finally {
            // disconnect runs on both the success path and the path that throws for a non-200
            // status.
            connection.disconnect();
        }
    }
}
