package com.midanor.samvat;

import java.util.ArrayList;

/**
 * Taps in the month grid and the day dialog: holiday and festival lists, emoji buttons, a day.
 */
public interface CalendarEventListener {

  void onPublicHolidayClicked(int year, int month, int tab);

  void onBankHolidayClicked(int year, int month, int tab);

  void onAddEmojiClicked();

  void onFestivalClicked(int year, int month);

  void onDayClicked(int index, ArrayList<CalendarDay> list);

  void onDeleteEmojiClicked();

  void onSchoolHolidayClicked(int year, int month, int tab);

  void onOptionalHolidayClicked(int year, int month, int tab);
}
