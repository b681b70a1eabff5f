/*
 * Reads a festival discount from a JSON object once, in the constructor, into final fields.
 * Missing keys fall back to false or empty text, and a missing file array to no images.
 */
package com.midanor.samvat.offer.data;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A festival discount: whether it runs, its texts, its dates ("yyyy-MM-dd") and its images.
 */
public class DiscountResponse {
    private final boolean active;
    private final String title;
    private final String description;
    private final String startDate;
    private final String endDate;
    /**
     * getFile returns this list itself, so callers share it with the response.
     */
    private final List<FileItem> file = new ArrayList<>();

    public DiscountResponse(JSONObject json) {
        active = json.optBoolean("active");
        title = json.optString("title");
        description = json.optString("description");
        startDate = json.optString("startDate");
        endDate = json.optString("endDate");
        // optJSONArray is null when "file" is absent or not an array, and the loop condition then
        // stops before the first pass. Each entry contributes its "url", or empty text when
        // absent.
        JSONArray files = json.optJSONArray("file");
        for (int i = 0; files != null && i < files.length(); i++) {
            file.add(new FileItem(files.optJSONObject(i).optString("url")));
        }
    }

    public boolean getActive() {
        return active;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public List<FileItem> getFile() {
        return file;
    }

    /** One image of the offer. */
    public static class FileItem {
        private final String url;

        FileItem(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }
    }
}
