package com.midanor.samvat.kundali.data.network.models.response;

import java.util.ArrayList;

/** sadhesati_life_details: the sadhesati phases over a lifetime. */
public class SandeshastiLifeDetailsBase {
    public ArrayList<SadhesatiPhase> phases;
}
