package com.midanor.samvat.kundali.data.network.models.response;

/** basic_gem_suggestion: the life, benefic and lucky stones of the birth chart. */
public class BasicGemDetails {
    public Gem life;
    public Gem benefic;
    public Gem lucky;
}
