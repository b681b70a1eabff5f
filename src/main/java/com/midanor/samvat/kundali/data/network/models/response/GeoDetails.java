package com.midanor.samvat.kundali.data.network.models.response;

import java.util.ArrayList;

/** geo_details: the places whose name matches the search. */
public class GeoDetails {
    public ArrayList<Place> geonames;
}
