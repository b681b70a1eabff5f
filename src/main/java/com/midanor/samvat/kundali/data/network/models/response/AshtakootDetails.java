package com.midanor.samvat.kundali.data.network.models.response;

import java.util.ArrayList;

/** match_ashtakoot_points: the 8 koots (36 points), the total and the verdict. */
public class AshtakootDetails {
    public ArrayList<Koot> koots;
    public double totalPoints;
    public double receivedPoints;
    public double minimumRequired;
    public boolean matched;
    public String report;
}
