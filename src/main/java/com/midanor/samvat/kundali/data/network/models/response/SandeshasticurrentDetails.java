package com.midanor.samvat.kundali.data.network.models.response;

/** sadhesati_current_status: whether sadhesati runs now, its phase and dates. */
public class SandeshasticurrentDetails {
    public String moonSign;
    public String saturnSign;
    public boolean isUndergoingSadhesati;
    public String sadhesatiPhase;
    public String startDate;
    public String endDate;
    public String whatIsSadhesati;
}
