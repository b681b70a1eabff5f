package com.midanor.samvat.kundali.data.network.models.response;

import java.util.ArrayList;

/** Papasamyam counted from the moon. */
public class Moon {
    public ArrayList<Dosha> dosha;

    public ArrayList<Dosha> getDosha() {
        return dosha;
    }
}
