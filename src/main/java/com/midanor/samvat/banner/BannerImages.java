package com.midanor.samvat.banner;

import org.json.JSONObject;

/**
 * Up to three image URLs of one banner; null or "" means none.
 */
public class BannerImages {
    private final String image1;
    private final String image2;
    private final String image3;

    BannerImages(JSONObject json) {
        image1 = json.optString("image1", null);
        image2 = json.optString("image2", null);
        image3 = json.optString("image3", null);
    }

    public String getImage1() {
        return image1;
    }

    public String getImage2() {
        return image2;
    }

    public String getImage3() {
        return image3;
    }
}
