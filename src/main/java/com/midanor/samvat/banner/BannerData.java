package com.midanor.samvat.banner;

import org.json.JSONObject;

/**
 * One banner of the banner server: its images, texts and the link a tap follows (a screen name such as
 * "Panchang", or a WhatsApp link).
 */
public class BannerData {
    public BannerImages image;
    public String title;
    public String description;
    public String link;
    public boolean issharable;

    BannerData(JSONObject json) {
        JSONObject images = json.optJSONObject("image");
        image = images == null ? null : new BannerImages(images);
        title = json.optString("title");
        description = json.optString("description");
        link = json.optString("link");
        issharable = json.optBoolean("issharable");
    }
}
