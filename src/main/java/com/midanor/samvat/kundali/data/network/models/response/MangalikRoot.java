package com.midanor.samvat.kundali.data.network.models.response;

import java.util.List;

/** manglik: the mangalik status, its percentage, the rules that matched and the report. */
public class MangalikRoot {
    public boolean isPresent;
    public String manglikStatus;
    public double percentageManglikPresent;
    public List<String> basedOnHouse;
    public String manglikReport;
}
