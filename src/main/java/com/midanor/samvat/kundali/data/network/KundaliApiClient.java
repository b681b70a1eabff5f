/*
 * Performs one blocking form-encoded POST to the base_url string resource plus a path. It reads
 * the body from the input or error stream and maps a successful JSON object to the requested model
 * through JsonMapper. Each failure leaves call as an ApiError whose ErrorModel holds either the
 * server's msg and HTTP code, or a localised fallback text with code -1. The connection is
 * disconnected on every path.
 */
package com.midanor.samvat.kundali.data.network;

import android.content.Context;

import com.midanor.samvat.kundali.data.network.models.response.ErrorModel;
import com.samvat.odiacalander.R;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * The astrology API over HTTP: a form POST to base_url + path, answered with a JSON object.
 * Blocking; BaseRepository runs it on the IO dispatcher.
 */
public final class KundaliApiClient {
    private KundaliApiClient() {
    }

    /** A failed call, carrying what the screens show. */
    public static final class ApiError extends Exception {
        public final ErrorModel error;

        ApiError(ErrorModel error) {
            super(error.message);
            this.error = error;
        }
    }

    public static <T> T call(Context context, String path, Map<String, String> params, Class<T> type) throws ApiError {
        HttpURLConnection connection = null;
        try {
            StringBuilder form = new StringBuilder();
            for (Map.Entry<String, String> e : params.entrySet()) {
                // Pairs are joined with & in the map's iteration order with both sides
                // URL-encoded, so {lat=20.5, name=Puri Odisha} gives lat=20.5&name=Puri+Odisha.
                form.append(form.length() == 0 ? "" : "&").append(URLEncoder.encode(e.getKey(), "UTF-8"))
                        .append('=').append(URLEncoder.encode(e.getValue(), "UTF-8"));
            }
            connection = (HttpURLConnection) new URL(context.getString(R.string.base_url) + path).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.toString().getBytes(StandardCharsets.UTF_8));
            }
            int code = connection.getResponseCode();
            // From 400 up the body comes from the error stream, which can be null; an empty body
            // is then parsed as {}.
            InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            if (in != null) {
                try (InputStream stream = in) {
                    stream.transferTo(body);
                }
            }
            JSONObject json = new JSONObject(body.size() == 0 ? "{}" : body.toString("UTF-8"));
            // A missing status counts as success, so only an HTTP error or an explicit false
            // fails; {"status":false} with HTTP 200 becomes an ApiError with the kundali_error
            // text and code 200.
            if (code >= 400 || !json.optBoolean("status", true)) {
                // ApiError is none of the types caught below, so it leaves call as thrown here,
                // keeping the server's code.
                throw new ApiError(new ErrorModel(json.optString("msg", context.getString(R.string.kundali_error)), code));
            }
            return JsonMapper.fromJson(json, type);
        } catch (IOException e) {
            throw new ApiError(new ErrorModel(context.getString(R.string.kundali_network_error), -1));
        } catch (org.json.JSONException | IllegalArgumentException e) {
            throw new ApiError(new ErrorModel(context.getString(R.string.kundali_error), -1));
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
