package com.midanor.samvat;

import java.util.ArrayList;

/**
 * Date callbacks whose argument order differs; some take the month before the year.
 */
public interface CalendarEventListener {

  void onDateSelected(int yyyy, int MM, int dd);

  void onDateChanged(int yyyy, int MM, int dd);

  void onReset();

  void onMonthChanged(int MM, int yyyy);

  void onDayClicked(int index, ArrayList<CalendarDay> list);

  void onRefresh();

  void onDateLongPressed(int MM, int yyyy, int dd);

  void onRangeChanged(int MM, int yyyy, int dd);
}
