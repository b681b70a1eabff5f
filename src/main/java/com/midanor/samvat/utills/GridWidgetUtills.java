/*
 * Renders a month-grid home-screen widget into RemoteViews and hands them to a
 * WidgetUpdateCallback. drawWidget sizes the widget from its AppWidgetManager options and picks
 * either the month stored in the default SharedPreferences (full mode) or the current week
 * (one-row mode). It then loads that month's emoji marks and CalendarDay entries and passes them
 * to updateWidgetUi. updateWidgetUi moves one Calendar day by day through the grid, keeping an
 * index into the day list in step. It fills each cell and wires the navigation broadcasts. Any
 * exception on the way is swallowed, and the callback then never runs.
 */
package com.midanor.samvat.utills;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import com.midanor.samvat.CalendarApplication;
import com.midanor.samvat.CalendarDataManager;
import com.midanor.samvat.CalendarDay;
import com.midanor.samvat.CalendarGridProvider;
import com.midanor.samvat.GridCustomWidgetProvider;
import com.midanor.samvat.MainActivity;
import com.midanor.samvat.WidgetUpdateCallback;
import com.midanor.samvat.emoji.EmojiBean;
import com.midanor.samvat.mainFeatures.holiday.HolidaysDaysBean;
import com.samvat.odiacalander.R;

import io.reactivex.rxjava3.core.Observable;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public final class GridWidgetUtills {

    public static final Companion Companion = new Companion(null);
    /**
     * Keys in the default SharedPreferences. The month is stored zero-based, as a Calendar.MONTH
     * value, because it is passed straight to Calendar.set.
     */
    public static final String PREF_MONTH = "month";
    public static final String PREF_YEAR = "year";
    /**
     * Broadcast actions that the previous, next and label buttons send to
     * GridCustomWidgetProvider; the receiver must match these exact strings.
     */
    public static final String ACTION_PREVIOUS_MONTH =
            "com.example.android.monthcalendarwidget.action.PREVIOUS_MONTH";
    public static final String ACTION_NEXT_MONTH =
            "com.example.android.monthcalendarwidget.action.NEXT_MONTH";
    public static final String ACTION_RESET_MONTH =
            "com.example.android.monthcalendarwidget.action.RESET_MONTH";

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }


        /**
         * Observable.just takes a value that is already built, so the day list is computed on the
         * calling thread when this method runs, not on subscription.
         */
        private final Observable<ArrayList<CalendarDay>> getCalanderData(Context context, int appWidgetId, Calendar monthGridStart) {

            return Observable
                    .just(new CalendarGridProvider(context).getCalendarDays(monthGridStart));
        }

        private final Observable<List<EmojiBean>> getEmojiData(Context context, int appWidgetId, Calendar monthGridStart) {

            return Observable.just(CalendarDataManager.getInstance().getEmojiList(context, monthGridStart.get(Calendar.MONTH), monthGridStart.get(Calendar.YEAR)));
        }

        /**
         * Calls onAttach first to apply the stored language to the resources and the default
         * Locale. It then fills the seven weekday headers, Sunday first; the returned view becomes
         * the grid's first row.
         */
        private final RemoteViews getWeekTitle(final Context context) {
            LocaleHelper.onAttach(context);
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_calander);
            views.setTextViewText(R.id.sun, CalendarApplication.getInstance().getString(R.string.sun));
            views.setTextViewText(R.id.mon, CalendarApplication.getInstance().getString(R.string.mon));
            views.setTextViewText(R.id.tue, CalendarApplication.getInstance().getString(R.string.tue));
            views.setTextViewText(R.id.wed, CalendarApplication.getInstance().getString(R.string.wed));
            views.setTextViewText(R.id.thur, CalendarApplication.getInstance().getString(R.string.thu));
            views.setTextViewText(R.id.fri, CalendarApplication.getInstance().getString(R.string.fri));
            views.setTextViewText(R.id.sat, CalendarApplication.getInstance().getString(R.string.sat));

            return views;
        }

        /**
         * Mutates calendar: it is rewound to the grid's first Sunday and advanced one day per
         * cell, so afterwards it points past the last drawn day. list and emojiList are matched by
         * the same running index, which starts at firstIndex; geratedList maps an emoji code to
         * its drawable.
         */
        private final void updateWidgetUi(RemoteViews views, boolean shortLabel, Calendar calendar, boolean oneRowMode, int weeks, Context context, int displayedMonth, int thisYear, int today, ArrayList<EmojiBean> emojiList, ArrayList<Integer> geratedList, ArrayList<CalendarDay> list, WidgetUpdateCallback callBack) {
            views.setTextViewText(R.id.month_label, DateFormat.format(shortLabel ? "MMM yy" : "MMMM yyyy", calendar));
            // The list starts at the month's first Sunday; one-row mode starts at the current week's.
            int firstIndex = oneRowMode ? Math.floorMod(calendar.get(calendar.DAY_OF_WEEK) - calendar.get(calendar.DAY_OF_MONTH), 7)
                    + calendar.get(calendar.DAY_OF_MONTH) - calendar.get(calendar.DAY_OF_WEEK) : 0;
            // firstIndex counts from the Sunday on or before the 1st. For example, on Wednesday
            // the 10th (DAY_OF_WEEK 4), floorMod(4 - 10, 7) = 1 day precedes the 1st in its week,
            // and 10 - 4 = 6 more lead to this week's Sunday, so firstIndex is 7.
            if (!oneRowMode) {
                calendar.set(calendar.DAY_OF_MONTH, 1);
            }
            // Steps back DAY_OF_WEEK - 1 days to a Sunday: the one on or before the 1st in full
            // mode, the current week's in one-row mode. For example, a 1st on Tuesday (3) moves
            // back 2 days.
            calendar.add(calendar.DAY_OF_MONTH, 1 - calendar.get(calendar.DAY_OF_WEEK));
            views.removeAllViews(R.id.calendar);

            String[] shortWeekdays = DateFormatSymbols.getInstance().getShortWeekdays();
            Log.d("weeks", "week" + weeks);
            RemoteViews row = getWeekTitle(context);
            views.removeAllViews(R.id.calendar);
            views.addView(R.id.calendar, row);
            int r = 0;
            int index = firstIndex;
            // Draws weeks rows of 7 cells. index runs from firstIndex to firstIndex+weeks*7-1.
            if (weeks > 0) {
                do {
                    r++;
                    row = new RemoteViews(context.getPackageName(), R.layout.row_week);

                    int c = 0;
                    // c is incremented before the test c <= 6, so each row gets exactly seven
                    // cells.
                    do {
                        c++;

                        // Only the month is compared, so leading and trailing days from the
                        // neighbouring months get the plain cell_day style. Today's style takes
                        // precedence over the this-month style.
                        int displayed = calendar.get(calendar.MONTH) == displayedMonth ? 1 : 0;
                        int isToday = (calendar.get(calendar.YEAR) == thisYear) &&
                                (displayed != 0) &&
                                (calendar.get(calendar.DAY_OF_YEAR) == today) ? 1 : 0;
                        // True for the 1st of any month, including the next month's 1st in the
                        // trailing cells; that cell also gets the short month name further down.
                        int isFirstDay = calendar.get(calendar.DAY_OF_MONTH) == 1 ? 1 : 0;

                        int indicatorRes;
                        if (isToday != 0) {
                            indicatorRes = R.layout.cell_today;
                        } else if (displayed != 0) {
                            indicatorRes = R.layout.cell_day_this_month;
                        } else {
                            indicatorRes = R.layout.cell_day;
                        }

                        RemoteViews dayView = new RemoteViews(context.getPackageName(), indicatorRes);

                        dayView.setTextViewText(R.id.text1, String.valueOf(calendar.get(calendar.DAY_OF_MONTH)));


                        // Only the first emoji recorded for this cell is shown.
                        if (emojiList.size() > 0) {
                            int emoji = 0;
                            int lastIndex = emojiList.size() - 1;
                            if (lastIndex >= 0) {
                                int i = 0;
                                do {
                                    int next = i + 1;
                                    if (emojiList.get(i).getBeanpos() == index) {
                                        emoji++;
                                        if (emoji == 1) {
                                            dayView.setImageViewResource(R.id.ivEmoji, geratedList.get(emojiList.get(i).getEmoji()));
                                        }


                                    }
                                    if (next > lastIndex)
                                        break;
                                    i = next;
                                } while (true);
                            }

                        }

                        // list must hold at least firstIndex + weeks * 7 entries, or this throws
                        // and nothing is delivered. Days without panchang data get neither a moon
                        // icon nor a festival title, even if they have holidays.
                        if (list.get(index).getPanchang() != null) {
                            // Only the first tithi of the day is classified: type 2 sets the
                            // amavasya drawable, type 3 the moon drawable, and any other type
                            // leaves the icon unset.
                            if (UiUtils.getTithyType(list.get(index).getPanchang().getTithi().get(0)) == 2) {
                                dayView.setImageViewResource(R.id.ivMoon, R.drawable.icon_amavasya_100);
                            } else if (UiUtils.getTithyType(list.get(index).getPanchang().getTithi().get(0)) == 3) {
                                dayView.setImageViewResource(R.id.ivMoon, R.drawable.ic_moon);
                            }
                            // Shows the first title of the first non-empty group, checked in this
                            // order: primary, secondary, tertiary, other.
                            if (list.get(index).getHolidayGroups().getPrimaryHolidays().size() > 0) {
                                List<HolidaysDaysBean> festivals = list.get(index).getHolidayGroups().getPrimaryHolidays();
                                dayView.setTextViewText(R.id.tvFestival, festivals.get(0).title);
                            } else if (list.get(index).getHolidayGroups().getSecondaryHolidays().size() > 0) {
                                List<HolidaysDaysBean> festivals = list.get(index).getHolidayGroups().getSecondaryHolidays();
                                dayView.setTextViewText(R.id.tvFestival, festivals.get(0).title);
                            } else if (list.get(index).getHolidayGroups().getTertiaryHolidays().size() > 0) {
                                List<HolidaysDaysBean> festivals = list.get(index).getHolidayGroups().getTertiaryHolidays();
                                dayView.setTextViewText(R.id.tvFestival, festivals.get(0).title);
                            } else if (list.get(index).getHolidayGroups().getOtherHolidays().size() > 0) {
                                List<HolidaysDaysBean> festivals = list.get(index).getHolidayGroups().getOtherHolidays();
                                dayView.setTextViewText(R.id.tvFestival, festivals.get(0).title);
                            }
                        }
                        if (isFirstDay != 0) {
                            dayView.setTextViewText(R.id.month_label, DateFormat.format("MMM", calendar));
                        }

                        row.addView(R.id.row_container, dayView);

                        // Advancing only after the cell is drawn keeps calendar's date in step
                        // with list.get(index) for the next cell.
                        calendar.add(calendar.DAY_OF_MONTH, 1);

                        index++;


                    } while (c <= 6);
                    views.addView(R.id.calendar, row);
                } while (r < weeks);
            }

            // One-row mode always shows the current week and ignores the stored month, so the
            // navigation buttons are hidden there.
            views.setViewVisibility(R.id.prev_month_button, oneRowMode ? View.GONE : View.VISIBLE);
            // All three broadcasts use request code 0 but have different Intent actions. The
            // system therefore keeps them as separate PendingIntents, and FLAG_UPDATE_CURRENT does
            // not overwrite one with another.
            views.setOnClickPendingIntent(R.id.prev_month_button,
                    PendingIntent.getBroadcast(context, 0,
                            new Intent(context, GridCustomWidgetProvider.class)
                                    .setAction(ACTION_PREVIOUS_MONTH),
                            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
            views.setViewVisibility(R.id.next_month_button, oneRowMode ? View.GONE : View.VISIBLE);
            views.setOnClickPendingIntent(R.id.next_month_button,
                    PendingIntent.getBroadcast(context, 0,
                            new Intent(context, GridCustomWidgetProvider.class)
                                    .setAction(ACTION_NEXT_MONTH),
                            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
            // Tapping the month label sends the reset-month action.
            views.setOnClickPendingIntent(R.id.month_label,
                    PendingIntent.getBroadcast(context, 0,
                            new Intent(context, GridCustomWidgetProvider.class)
                                    .setAction(ACTION_RESET_MONTH),
                            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
            // Only the mini calendar, with exactly 1 row of calendar, hides the month bar.
            views.setViewVisibility(R.id.month_bar, weeks > 1 ? View.VISIBLE : View.GONE);



            // NEW_TASK is required to start an activity from outside an activity. CLEAR_TASK also
            // finishes whatever was already in that task, so the app opens on a fresh
            // MainActivity.
            Intent calendarIntent = new Intent(context, MainActivity.class);
            calendarIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            views.setOnClickPendingIntent(R.id.calendar, PendingIntent.getActivity(context, 102, calendarIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));

          // The views are not pushed to AppWidgetManager here; delivering them is left to
          // callBack.
          callBack.onUpdate(views);

        }


        /**
         * Synchronized on this Companion instance, while the static wrapper locks
         * GridWidgetUtills.class, so the two hold different locks.
         */
        public final synchronized void drawWidget(Context context, int widgetId, WidgetUpdateCallback callBack) {

            ArrayList<EmojiBean> emojiList = new ArrayList<>();
            Calendar calendar = Calendar.getInstance();
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            ArrayList<CalendarDay> table = new ArrayList<CalendarDay>();

            // Determine display size
            Resources res = context.getResources();
            Bundle options = appWidgetManager.getAppWidgetOptions(widgetId);
            boolean shortLabel = false;
            boolean oneRowMode = false;
            // A starting value only: full mode replaces it with the month's row count, and one-row
            // mode sets it in the size check below.
            int weeks = 5;

            // A drawable's position in this list is the emoji code stored in EmojiBean, so
            // reordering or inserting entries changes which icon saved marks show.
            ArrayList<Integer> geratedList = new ArrayList<>();
            geratedList.add(R.drawable.circle);
            geratedList.add(R.drawable.wrong);
            geratedList.add(R.drawable.square);
            geratedList.add(R.drawable.star);
            geratedList.add(R.drawable.tick);

            if (options != null) {
                // A missing key reads as 0, which is at or below any non-negative threshold and so
                // gives the short label and one-row mode.
                int minWidthDp = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH);
                int minHeightDp = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT);
                shortLabel = minWidthDp <= res.getInteger(R.integer.max_width_short_month_label_dp);
                oneRowMode = minHeightDp <= res.getInteger(R.integer.max_height_mini_view_1_row_dp);
                Log.d("week", "minHeightDp " + minHeightDp);
                Log.d("week", "from dimenr" + res.getInteger(R.integer.max_height_mini_view_1_row_dp));
                if (oneRowMode) {
                    // The test repeats the one that set oneRowMode, so in this branch weeks is 1.
                    weeks = minHeightDp <= res.getInteger(R.integer.max_height_mini_view_1_row_dp) ? 1 : 2;
                }
            }

            // Retrieve the display month
            SharedPreferences appPrefs = PreferenceManager.getDefaultSharedPreferences(context);
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_);


            Calendar cal = Calendar.getInstance();
            // Today is read before cal is moved to the displayed month, so isToday still refers to
            // the real date.
            int today = cal.get(Calendar.DAY_OF_YEAR);
            int thisYear = cal.get(Calendar.YEAR);
            int displayedMonth;
            if (!oneRowMode) {
                // With nothing stored, the current month and year are shown.
                displayedMonth = appPrefs.getInt(PREF_MONTH, cal.get(Calendar.MONTH));
                int displayedYear = appPrefs.getInt(PREF_YEAR, cal.get(Calendar.YEAR));

                // Set the display month
                cal.set(Calendar.DAY_OF_MONTH, 1);
                cal.set(Calendar.MONTH, displayedMonth);
                // Row count example: a 28-day month starting on Sunday (1) gives (1 + 28 + 5) / 7
                // = 4, and a 31-day month starting on Saturday (7) gives (7 + 31 + 5) / 7 = 6.
                cal.set(Calendar.YEAR, displayedYear);
                // As many rows as the month's grid has: four to six.
                weeks = (cal.get(Calendar.DAY_OF_WEEK) + cal.getActualMaximum(Calendar.DAY_OF_MONTH) + 5) / 7;
            } else {
                // cal stays at today, so the day list, the emoji list and the grid all use the
                // current month and week.
                displayedMonth = cal.get(Calendar.MONTH);
            }

            // Any exception from loading or drawing is caught and dropped, so callBack.onUpdate is
            // not called for that draw.
            try {
                emojiList.addAll(CalendarDataManager.getInstance().getEmojiList(context, cal.get(Calendar.MONTH), cal.get(Calendar.YEAR)));
                table.addAll(new CalendarGridProvider(context).getCalendarDays(cal));


                getEmojiData(context, widgetId, cal);

                updateWidgetUi(views, shortLabel, cal, oneRowMode, weeks, context, displayedMonth, thisYear, today, emojiList, geratedList, table, callBack);
            } catch (Exception e) {

            }
        }

    }

    public static synchronized void drawWidget(Context context, int widgetId, WidgetUpdateCallback callBack) {
        Companion.drawWidget(context, widgetId, callBack);
    }


}
