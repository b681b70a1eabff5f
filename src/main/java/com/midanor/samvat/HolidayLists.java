package com.midanor.samvat;

import com.midanor.samvat.mainFeatures.holiday.HolidaysDaysBean;

import java.util.List;

/**
 * Plain holder of four holiday lists; setters keep the given reference, and getters return null
 * until set.
 */
public class HolidayLists {
    public List<HolidaysDaysBean> getSecond() {
        return second;
    }

    public List<HolidaysDaysBean> getFirst() {
        return first;
    }

    public List<HolidaysDaysBean> getThird() {
        return third;
    }

    public List<HolidaysDaysBean> getFourth() {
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

}
