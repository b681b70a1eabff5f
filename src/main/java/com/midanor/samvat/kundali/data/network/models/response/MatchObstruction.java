package com.midanor.samvat.kundali.data.network.models.response;

/** match_obstructions: whether the nakshatras obstruct each other (vedha). */
public class MatchObstruction {
    public boolean isPresent;
    public String report;
}
