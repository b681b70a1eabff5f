package com.midanor.samvat;

import com.midanor.samvat.mainFeatures.holiday.HolidaysDaysBean;

import java.util.List;

/**
 * Plain holder of four holiday lists; setters keep the given reference, and getters return null
 * until set. first = public, second = bank, third = school, fourth = optional holidays (the order of
 * the holiday tabs and of HolidayActivity's "name" extra); the widget reads them as primary,
 * secondary, tertiary and other.
 */
public class HolidayLists {
    public List<HolidaysDaysBean> getBankHolidays() {
        return second;
    }

    public List<HolidaysDaysBean> getPublicHolidays() {
        return first;
    }

    public List<HolidaysDaysBean> getSchoolHolidays() {
        return third;
    }

    public List<HolidaysDaysBean> getOptionalHolidays() {
        return fourth;
    }

    public void setSecond(List<HolidaysDaysBean> second) {
        this.second = second;
    }

    public void setFirst(List<HolidaysDaysBean> first) {
        this.first = first;
    }

    public void setThird(List<HolidaysDaysBean> third) {
        this.third = third;
    }

    public void setFourth(List<HolidaysDaysBean> fourth) {
        this.fourth = fourth;
    }

    private List<HolidaysDaysBean> first,second,third,fourth;

    public List<HolidaysDaysBean> getPrimaryHolidays() {
        return first;
    }

    public List<HolidaysDaysBean> getSecondaryHolidays() {
        return second;
    }

    public List<HolidaysDaysBean> getTertiaryHolidays() {
        return third;
    }

    public List<HolidaysDaysBean> getOtherHolidays() {
        return fourth;
    }

}
