package com.midanor.samvat;

import com.midanor.samvat.mainFeatures.shubMuhuruth.ShubMuhuruthBean;
import com.midanor.samvat.panchang.PanchangBeen;

import java.util.ArrayList;
import java.util.List;

/**
 * One cell of a month grid. A padding cell has day 0 and no panchang, holidays or details.
 * month is 0-based.
 */
public class CalendarDay {
    private final int year, month, day;
    private final PanchangBeen panchang;
    private final List<String> festivals;
    private final HolidayLists holidays;
    private final List<List<ShubMuhuruthBean>> shubMuhurthList;
    /** The day dialog's details: the day's panchang (null for a padding cell). */
    public PanchangBeen details;

    CalendarDay(int year, int month, int day, PanchangBeen panchang, List<String> festivals,
                HolidayLists holidays, List<List<ShubMuhuruthBean>> shubMuhurthList) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.panchang = panchang;
        this.festivals = festivals;
        this.holidays = holidays;
        this.shubMuhurthList = shubMuhurthList;
        this.details = panchang;
    }

    static CalendarDay padding(int year, int month) {
        return new CalendarDay(year, month, 0, null, new ArrayList<>(), null, new ArrayList<>());
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    public PanchangBeen getPanchang() {
        return panchang;
    }

    public List<String> getFestivals() {
        return festivals;
    }

    public List<String> getFestivalNames() {
        return festivals;
    }

    public HolidayLists getHolidays() {
        return holidays;
    }

    public HolidayLists getHolidayGroups() {
        return holidays;
    }

    /** Four lists, by kind: 0 vehicle, 1 property, 2 house, 3 marriage (empty for a padding cell). */
    public List<List<ShubMuhuruthBean>> getShubMuhurthList() {
        return shubMuhurthList;
    }
}
