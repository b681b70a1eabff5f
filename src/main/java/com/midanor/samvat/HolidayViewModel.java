/*
 * Holds the month's holiday lists in one LiveData. observeHolidays fetches them from
 * CalendarDataManager, stores them and returns the LiveData to observe. refreshHolidays fetches
 * again into the same LiveData, so existing observers receive the new month. Both use setValue, so
 * they must be called on the main thread.
 */
package com.midanor.samvat;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.midanor.samvat.mainFeatures.holiday.HolidaysDaysBean;

import java.util.Calendar;
import java.util.List;

class HolidayViewModel extends ViewModel {

  private MutableLiveData<List<List<HolidaysDaysBean>>> holidayData;

  HolidayViewModel() {
    holidayData = new MutableLiveData<>();
  }

  /**
   * Loads the holidays of the given month and returns the observable holiday lists.
   */
  MutableLiveData<List<List<HolidaysDaysBean>>> observeHolidays(Calendar calendar) {
    List<List<HolidaysDaysBean>> hList=
        CalendarDataManager.getInstance().getHolidayLists(calendar);
    holidayData.setValue(hList);
    return holidayData;
  }

  void refreshHolidays(Calendar calendar){
      List<List<HolidaysDaysBean>> hList=
              CalendarDataManager.getInstance().getHolidayLists(calendar);
              holidayData.setValue(hList);
  }

}
