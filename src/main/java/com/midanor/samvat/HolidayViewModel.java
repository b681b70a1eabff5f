package com.midanor.samvat;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.o;

import com.midanor.samvat.mainFeatures.holiday.HolidaysDaysBean;

import java.util.Calendar;
import java.util.List;

/**
 * Holds one list of holiday lists per month, loaded synchronously from CalendarDataManager on each
 * request.
 */
class HolidayViewModel extends ViewModel {

  private o<List<List<HolidaysDaysBean>>> holidayData;

  HolidayViewModel() {
    String TAG_CLASS = getClass().getSimpleName();
    holidayData = new o<>();
  }

  /**
   * Loads the holidays of the given month and returns the observable holiday lists.
   */
  o<List<List<HolidaysDaysBean>>> observeHolidays(Calendar calendar) {
    List<List<HolidaysDaysBean>> hList=
        CalendarDataManager.getInstance().getHolidayLists(calendar);
    holidayData.l(hList);
    return holidayData;
  }

  /**
   * Same load as observeHolidays but returns nothing, for reloads after the observer is attached.
   */
  void refreshHolidays(Calendar calendar){
      List<List<HolidaysDaysBean>> hList=
              CalendarDataManager.getInstance().getHolidayLists(calendar);
              holidayData.l(hList);
  }

}
