package com.midanor.samvat.kundali.data.network.models.response;

/** partner_report: each partner's nature and how the two get on. */
public class PartnerDetails {
    public String maleReport;
    public String femaleReport;
    public String report;
}
