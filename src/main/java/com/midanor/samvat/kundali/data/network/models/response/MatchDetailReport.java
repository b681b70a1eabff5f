package com.midanor.samvat.kundali.data.network.models.response;

/** match_making_detailed_report: ashtakoot, manglik and obstruction reports together. */
public class MatchDetailReport {
    public AshtakootDetails ashtakoot;
    public MatchMangalikReport manglik;
    public MatchObstruction obstruction;
    public boolean rajjuDosha;
    public String report;
}
