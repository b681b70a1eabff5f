/*
 * Returns the CalendarDay cells for the month of a given Calendar by asking the shared
 * CalendarDataManager instance for its grid, so each call reflects that manager's current data.
 */
package com.midanor.samvat;

import android.content.Context;

import com.midanor.samvat.emoji.EmojiBean;
import com.midanor.samvat.mainFeatures.holiday.HolidaysDaysBean;

import java.util.ArrayList;
import java.util.Calendar;

public final class CalendarGridProvider {

  private ArrayList<EmojiBean> mEmojis = new ArrayList<>();
  private Calendar currentCalendar = Calendar.getInstance();
  private ArrayList<HolidaysDaysBean> mHoliadyList = new ArrayList<>();

  public CalendarGridProvider(Context context) {

  }

  public final ArrayList<CalendarDay> getCalendarDays(Calendar calendar) {
    return CalendarDataManager.getInstance().requsetCalendarGrid(calendar);
  }

}
