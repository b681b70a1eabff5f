package com.midanor.samvat.mainFeatures.shubMuhuruth;

import java.util.Collections;
import java.util.List;

/**
 * A shubh muhurat of one kind on a day: its date text, its time ("HH:mm - HH:mm", IST) and the
 * nakshatra and tithi it rests on.
 */
public class ShubMuhuruthBean {
    private final String date;
    private final List<String> muhurat, nakshatra, tithi;

    public ShubMuhuruthBean(String date, String muhurat, String nakshatra, String tithi) {
        this.date = date;
        this.muhurat = Collections.singletonList(muhurat);
        this.nakshatra = Collections.singletonList(nakshatra);
        this.tithi = Collections.singletonList(tithi);
    }

    public String getDate() {
        return date;
    }

    public List<String> getMuhurat() {
        return muhurat;
    }

    public List<String> getNakshatra() {
        return nakshatra;
    }

    public List<String> getTithi() {
        return tithi;
    }
}
