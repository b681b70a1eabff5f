package com.midanor.samvat.kundali.data.network.models.response;

/** One place of a GeoDetails answer. */
public class Place {
    public String placeName;
    public String country;
    public double latitude;
    public double longitude;
    public double timezone;
}
