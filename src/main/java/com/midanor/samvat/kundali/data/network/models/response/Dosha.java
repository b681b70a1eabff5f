package com.midanor.samvat.kundali.data.network.models.response;

/** A malefic planet, its house from the reference point and the papa (dosha) points it gives. */
public class Dosha {
    public String planet;
    public int house;
    public double papa;
}
