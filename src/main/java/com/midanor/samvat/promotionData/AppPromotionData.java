/*
 * Holds one promoted app parsed from one JSON object of the promotion server's reply. optString
 * turns a missing key into an empty string rather than an exception, so every field is non-null
 * and a partly filled entry still yields an object.
 */
package com.midanor.samvat.promotionData;

import org.json.JSONObject;

/**
 * One promoted app as the promotion server sends it.
 */
public class AppPromotionData {
    private final String title;
    private final String description;
    private final String iconURL;
    private final String appURL;
    private final String bundleId;

    AppPromotionData(JSONObject json) {
        title = json.optString("title");
        description = json.optString("description");
        iconURL = json.optString("iconURL");
        appURL = json.optString("appURL");
        bundleId = json.optString("bundleId");
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getIconURL() {
        return iconURL;
    }

    public String getAppURL() {
        return appURL;
    }

    public String getBundleId() {
        return bundleId;
    }
}
