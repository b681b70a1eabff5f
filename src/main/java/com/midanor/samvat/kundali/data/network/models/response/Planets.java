package com.midanor.samvat.kundali.data.network.models.response;

import java.util.ArrayList;

/** planets: the signs (1 Aries .. 12 Pisces) of the ascendant and of the nine planets, Sun to Ketu. */
public class Planets {
    public int ascendant;
    public ArrayList<Integer> signs;
}
