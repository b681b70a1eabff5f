package com.midanor.samvat.kundali.data.network.models.response;

/** One saturn transit phase of a SandeshastiLifeDetailsBase. */
public class SadhesatiPhase {
    public String moonSign;
    public String saturnSign;
    public String type;
    public String date;
    public String summary;
}
