package com.midanor.samvat.radio.data;

import java.io.Serializable;

/**
 * One radio station of the station list (assets/radio_stations.json): its name, frequency, the drawable
 * named by image_name, and the stream URL.
 */
public class JsonRadioData implements Serializable {
    private final String channel;
    private final String frequency;
    private final String image_name;
    private final String url;

    public JsonRadioData(String channel, String frequency, String image_name, String url) {
        this.channel = channel;
        this.frequency = frequency;
        this.image_name = image_name;
        this.url = url;
    }

    public String getChannel() {
        return channel;
    }

    public String getFrequency() {
        return frequency;
    }

    public String getImage_name() {
        return image_name;
    }

    public String getUrl() {
        return url;
    }
}
