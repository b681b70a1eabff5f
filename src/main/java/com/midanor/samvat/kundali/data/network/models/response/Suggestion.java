package com.midanor.samvat.kundali.data.network.models.response;

/** One pooja of a PoojaSuggesion. */
public class Suggestion {
    public String title;
    public String summary;
}
