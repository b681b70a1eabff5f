package com.midanor.samvat.kundali.data.network.models.response;

import java.util.ArrayList;

/** Papasamyam counted from the ascendant. */
public class Ascendant {
    public ArrayList<Dosha> dosha;

    public ArrayList<Dosha> getDosha() {
        return dosha;
    }
}
