package com.india.hindicalender.kundali.data.local.entity;

import com.midanor.samvat.kundali.data.network.models.response.BasicGemDetails;
import com.midanor.samvat.kundali.data.network.models.response.PoojaSuggesion;
import com.midanor.samvat.kundali.data.network.models.response.RudhrakshaSuggestion;
import com.midanor.samvat.kundali.data.network.models.response.SadhesatiSuggestion;

/** A profile's stored suggestions (ProfileRepository.getCache / saveCache); a null field is not fetched yet. */
public class SuggestionCache {
    public BasicGemDetails gemDetails;
    public PoojaSuggesion poojaSuggestion;
    public RudhrakshaSuggestion rudrakshaSuggestion;
    public SadhesatiSuggestion sadhesatiSuggestion;
}
