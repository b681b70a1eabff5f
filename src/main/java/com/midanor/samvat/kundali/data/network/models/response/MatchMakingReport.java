package com.midanor.samvat.kundali.data.network.models.response;

/** match_making_report: the summary of guna points, manglik status and the two nakshatra doshas. */
public class MatchMakingReport {
    public double receivedPoints;
    public boolean ashtakootStatus;
    public double malePercentage;
    public double femalePercentage;
    public boolean manglikStatus;
    public boolean rajjuDosha;
    public boolean vedhaDosha;
    public String report;
}
