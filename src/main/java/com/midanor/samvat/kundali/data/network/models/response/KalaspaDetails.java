package com.midanor.samvat.kundali.data.network.models.response;

/** kalsarpa_details: whether kalsarpa dosha is present, its type and report. */
public class KalaspaDetails {
    public boolean present;
    public String type;
    public String oneLine;
    public String report;
}
