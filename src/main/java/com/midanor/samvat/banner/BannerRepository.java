/*
 * Builds a request URL from base_url plus page, token and position, fetches it on a new thread and
 * parses the "data" array into BannerData objects. Exactly one callback runs, on that background
 * thread, so a caller must switch to the main thread before touching views.
 */
package com.midanor.samvat.banner;

import android.content.Context;
import android.net.Uri;

import com.midanor.samvat.promotionData.PromotionRepository;
import com.samvat.odiacalander.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Banners from the banner server for a page and position. The answer comes on a background thread.
 */
public class BannerRepository {

    private static final BannerRepository instance = new BannerRepository();

    private BannerRepository() {
    }

    public static BannerRepository getInstance() {
        return instance;
    }

    public void fetchBannerData(Context context, String page, String token, String position, Result result) {
        // Uri.Builder encodes each query value, so spaces or ampersands in the token or page
        // cannot break the query.
        String url = Uri.parse(context.getString(R.string.base_url) + "promo/banners").buildUpon()
                .appendQueryParameter("page", page)
                .appendQueryParameter("token", token)
                .appendQueryParameter("position", position)
                .build().toString();
        new Thread(() -> {
            List<BannerData> banners = new ArrayList<>();
            try {
                // Any network error, parse error or missing "data" ends in onFailure with the
                // exception's text, and no partial list is delivered.
                JSONArray list = new JSONObject(PromotionRepository.httpGet(url)).getJSONArray("data");
                for (int i = 0; i < list.length(); i++) {
                    banners.add(new BannerData(list.getJSONObject(i)));
                }
            } catch (Exception e) {
                result.onFailure(String.valueOf(e));
                return;
            }
            // This call sits outside the try, so an exception thrown by the callback is not also
            // reported as a failure.
            result.onSuccess(banners);
        }).start();
    }
}
