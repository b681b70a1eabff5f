package com.midanor.samvat.kundali.data.network.models.response;

import java.util.ArrayList;

/** Papasamyam counted from the venus. */
public class Venus {
    public ArrayList<Dosha> dosha;

    public ArrayList<Dosha> getDosha() {
        return dosha;
    }
}
