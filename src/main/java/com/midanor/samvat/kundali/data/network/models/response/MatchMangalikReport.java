package com.midanor.samvat.kundali.data.network.models.response;

/** match_manglik_report: each partner's manglik status and whether they agree. */
public class MatchMangalikReport {
    public Side male;
    public Side female;
    public boolean matched;
    public String report;

    public static class Side {
        public boolean isPresent;
        public double percentage;
        public int marsHouse;
        public String status;
    }
}
