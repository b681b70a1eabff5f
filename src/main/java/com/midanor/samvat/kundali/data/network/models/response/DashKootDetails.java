package com.midanor.samvat.kundali.data.network.models.response;

import java.util.ArrayList;

/** match_dashakoot_points: the 10 koots of the south-Indian match and their total. */
public class DashKootDetails {
    public ArrayList<Koot> koots;
    public double totalPoints;
    public double receivedPoints;
}
