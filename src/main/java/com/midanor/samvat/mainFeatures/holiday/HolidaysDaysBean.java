package com.midanor.samvat.mainFeatures.holiday;

/**
 * One holiday of a day: its name and the day's date text in the app language.
 */
public class HolidaysDaysBean {
    public String title;
    private final String date;

    public HolidaysDaysBean(String title, String date) {
        this.title = title;
        this.date = date;
    }

    public String getTitle() {
        return title;
    }

    public String getDate() {
        return date;
    }
}
