package com.midanor.samvat.kundali.data.network.models.response;

/** match_simple_report: the guna points and a one-line report. */
public class MatchSimpleReport {
    public double totalPoints;
    public double receivedPoints;
    public boolean matched;
    public String report;
}
