package com.midanor.samvat.mainFeatures.fasting;

/**
 * One festival or fasting day of the list. date is "dd MMMM yyyy EEEE" in English; FestivalAdapter
 * sets fullDate, day and dayName from it in the app language.
 */
public class FestivalItem {
    private final String name;
    private final String date;
    private String fullDate, day, dayName;

    public FestivalItem(String name, String date) {
        this.name = name;
        this.date = date;
    }

    public String getName() {
        return name;
    }

    public String getDate() {
        return date;
    }

    public String getFullDate() {
        return fullDate;
    }

    public void setFullDate(String fullDate) {
        this.fullDate = fullDate;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getDayName() {
        return dayName;
    }

    public void setDayName(String dayName) {
        this.dayName = dayName;
    }
}
