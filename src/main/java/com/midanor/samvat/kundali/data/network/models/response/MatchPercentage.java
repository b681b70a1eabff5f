/*
 * JsonMapper fills both fields from the matchPercentage and report members.
 */
package com.midanor.samvat.kundali.data.network.models.response;

/** match_percentage. */
public class MatchPercentage {
    public double matchPercentage;
    public String report;
}
