package com.midanor.samvat.kundali.data.network.models.response;

import java.util.List;

/** sadhesati_remedies: what sadhesati is, and its remedies. */
public class SadhesatiSuggestion {
    public String whatIsSadhesati;
    public List<String> remedies;

    public List<String> getRemedies() {
        return remedies;
    }
}
