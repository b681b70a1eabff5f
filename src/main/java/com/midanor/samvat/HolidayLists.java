package com.midanor.samvat;

import com.midanor.samvat.mainFeatures.holiday.HolidaysDaysBean;

import java.util.List;

/**
 * Plain holder of four holiday lists; setters keep the given reference, and getters return null
 * until set. Their order (public, bank, school, optional) is that of the holiday tabs and of
 * HolidayActivity's "name" extra; the widget reads them as primary, secondary, tertiary and other.
 */
public class HolidayLists {
    public List<HolidaysDaysBean> getBankHolidays() {
        return bankHolidays;
    }

    public List<HolidaysDaysBean> getPublicHolidays() {
        return publicHolidays;
    }

    public List<HolidaysDaysBean> getSchoolHolidays() {
        return schoolHolidays;
    }

    public List<HolidaysDaysBean> getOptionalHolidays() {
        return optionalHolidays;
    }

    public void setBankHolidays(List<HolidaysDaysBean> bankHolidays) {
        this.bankHolidays = bankHolidays;
    }

    public void setPublicHolidays(List<HolidaysDaysBean> publicHolidays) {
        this.publicHolidays = publicHolidays;
    }

    public void setSchoolHolidays(List<HolidaysDaysBean> schoolHolidays) {
        this.schoolHolidays = schoolHolidays;
    }

    public void setOptionalHolidays(List<HolidaysDaysBean> optionalHolidays) {
        this.optionalHolidays = optionalHolidays;
    }

    private List<HolidaysDaysBean> publicHolidays,bankHolidays,schoolHolidays,optionalHolidays;

    public List<HolidaysDaysBean> getPrimaryHolidays() {
        return publicHolidays;
    }

    public List<HolidaysDaysBean> getSecondaryHolidays() {
        return bankHolidays;
    }

    public List<HolidaysDaysBean> getTertiaryHolidays() {
        return schoolHolidays;
    }

    public List<HolidaysDaysBean> getOtherHolidays() {
        return optionalHolidays;
    }

}
