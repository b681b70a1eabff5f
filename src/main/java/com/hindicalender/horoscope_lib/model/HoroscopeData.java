package com.hindicalender.horoscope_lib.model;

/**
 * One horoscope reading of a sign for a period, as the horoscope service sends it.
 */
public class HoroscopeData {
    public String rashiDescription;
    public String rashiDescriptionMonetaryGains;
    public String rashiDescriptionLoveLife;
    public String rashiDescriptionHealth;
    public String rashiDescriptionLuckyNumber;
    public String rashiDescriptionLuckyColour;
}
