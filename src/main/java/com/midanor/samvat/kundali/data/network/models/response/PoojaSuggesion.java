package com.midanor.samvat.kundali.data.network.models.response;

import java.util.ArrayList;

/** puja_suggestion: a summary and the suggested poojas. */
public class PoojaSuggesion {
    public String summary;
    public ArrayList<Suggestion> suggestions;

    public ArrayList<Suggestion> getSuggestions() {
        return suggestions;
    }
}
