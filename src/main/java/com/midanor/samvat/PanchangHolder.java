/*
 * Holds one PanchangBeen, which is replaced through setPanchang and read back through getPanchang.
 * The holiday and fasting callbacks have empty bodies, so calling them on this class does nothing
 * unless a subclass overrides them.
 */
package com.midanor.samvat;

import com.midanor.samvat.mainFeatures.fasting.FestivalItem;
import com.midanor.samvat.mainFeatures.holiday.HolidaysDaysBean;
import com.midanor.samvat.panchang.PanchangBeen;

public class PanchangHolder {
    private PanchangBeen panchang;

    public PanchangBeen getPanchang() {
        return panchang;
    }

    public void setPanchang(PanchangBeen newPanchang) {
        panchang = newPanchang;
    }

    public void onHolidayChanged(HolidaysDaysBean holidaysDaysBean){}

    public void onFastingChanged(FestivalItem festivalItem){}
}
