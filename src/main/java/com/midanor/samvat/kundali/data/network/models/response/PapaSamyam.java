package com.midanor.samvat.kundali.data.network.models.response;

/** papasamyam_details: malefic points of one person, from the ascendant, the moon and venus. */
public class PapaSamyam {
    public Ascendant ascendant;
    public Moon moon;
    public Venus venus;
    public double total;

    public Ascendant getAscendant() {
        return ascendant;
    }

    public Moon getMoon() {
        return moon;
    }

    public Venus getVenus() {
        return venus;
    }
}
