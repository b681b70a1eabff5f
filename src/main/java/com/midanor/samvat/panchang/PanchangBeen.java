/*
 * Holds one day's panchang values, each as a list of strings, together with the localized labels,
 * and turns them into multi-line text in toString. Values are stored as given, without copying or
 * checks. toString reads the first entry of most lists and joins all entries of the rest.
 */
package com.midanor.samvat.panchang;

import java.util.List;

/**
 * The panchang of one day at Bhubaneswar, in the app language. Each value is a list: tithi and
 * nakshatra hold the name, then "upto HH:mm"; chandramasa holds the purnimanta then the amanta month.
 * toString() is the share text.
 */
public class PanchangBeen {
    private final String date;
    private final List<String> tithi, paksha, nakshatra, chandramasa, sunrise, sunset, moonrise, moonset,
            shakaSamvat, festivals;
    /** Labels, in order: tithi, paksha, nakshatra, lunar month, sunrise, sunset, moonrise, moonset,
     * shaka, festivals, place. */
    private final String[] labels;

    /**
     * labels needs at least 11 entries because toString reads index 10 for the place. paksha,
     * chandramasa, sunrise, sunset, moonrise, moonset and shakaSamvat each need at least one
     * entry.
     */
    public PanchangBeen(String date, List<String> tithi, List<String> paksha, List<String> nakshatra,
                 List<String> chandramasa, List<String> sunrise, List<String> sunset, List<String> moonrise,
                 List<String> moonset, List<String> shakaSamvat, List<String> festivals, String[] labels) {
        this.date = date;
        this.tithi = tithi;
        this.paksha = paksha;
        this.nakshatra = nakshatra;
        this.chandramasa = chandramasa;
        this.sunrise = sunrise;
        this.sunset = sunset;
        this.moonrise = moonrise;
        this.moonset = moonset;
        this.shakaSamvat = shakaSamvat;
        this.festivals = festivals;
        this.labels = labels;
    }

    public String getDate() {
        return date;
    }

    public List<String> getTithi() {
        return tithi;
    }

    public List<String> getPaksha() {
        return paksha;
    }

    public List<String> getNakshatra() {
        return nakshatra;
    }

    public List<String> getChandramasa() {
        return chandramasa;
    }

    public List<String> getSunrise() {
        return sunrise;
    }

    public List<String> getSunset() {
        return sunset;
    }

    public List<String> getMoonrise() {
        return moonrise;
    }

    public List<String> getMoonset() {
        return moonset;
    }

    public List<String> getShakaSamvat() {
        return shakaSamvat;
    }

    public List<String> getFestivals() {
        return festivals;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // The first line is the date with the place label in brackets. Tithi and nakshatra join
        // all their entries with spaces, so ["Dwitiya", "upto 14:32"] prints "Dwitiya upto 14:32",
        // while chandramasa prints only its first entry, the purnimanta month. Sunrise and sunset
        // share a line, as do moonrise and moonset.
        sb.append(date).append(" (").append(labels[10]).append(")\n")
                .append(labels[0]).append(": ").append(String.join(" ", tithi)).append('\n')
                .append(labels[1]).append(": ").append(paksha.get(0)).append('\n')
                .append(labels[2]).append(": ").append(String.join(" ", nakshatra)).append('\n')
                .append(labels[3]).append(": ").append(chandramasa.get(0)).append('\n')
                .append(labels[4]).append(": ").append(sunrise.get(0)).append(", ")
                .append(labels[5]).append(": ").append(sunset.get(0)).append('\n')
                .append(labels[6]).append(": ").append(moonrise.get(0)).append(", ")
                .append(labels[7]).append(": ").append(moonset.get(0)).append('\n')
                .append(labels[8]).append(": ").append(shakaSamvat.get(0));
        // The festivals line, with names joined by a comma and space, is added only when the day
        // has one; otherwise the text ends at the shaka line and labels[9] is never read.
        if (!festivals.isEmpty()) {
            sb.append('\n').append(labels[9]).append(": ").append(String.join(", ", festivals));
        }
        return sb.toString();
    }
}
