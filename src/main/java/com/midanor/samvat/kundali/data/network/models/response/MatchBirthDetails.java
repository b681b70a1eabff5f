package com.midanor.samvat.kundali.data.network.models.response;

/** match_birth_details: the birth data of both partners as the server read them, with sun times. */
public class MatchBirthDetails {
    public BirthData male;
    public BirthData female;

    public static class BirthData {
        public int day;
        public int month;
        public int year;
        public int hour;
        public int minute;
        public double latitude;
        public double longitude;
        public double timezone;
        public String sunrise;
        public String sunset;
        public double ayanamsha;
    }
}
