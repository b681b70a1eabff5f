/*
 * Opens the panchang, shubh muhurth, holiday and fasting screens in Robolectric and compares what
 * they show with CalendarDataManager for fixed 2025 dates. The start helper passes year, month and
 * day as intent extras, and rowText forces a layout so a RecyclerView row can be read. Spinner
 * changes are followed by idling the main looper before the list is read. The holiday test also
 * rebuilds its fragment's view to check that the chosen tab and the empty view survive.
 */
package com.midanor.samvat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.midanor.samvat.mainFeatures.fasting.FastingActivity;
import com.midanor.samvat.mainFeatures.fasting.FestivalItem;
import com.midanor.samvat.mainFeatures.holiday.HolidayActivity;
import com.midanor.samvat.mainFeatures.shubMuhuruth.ShubActivity;
import com.midanor.samvat.panchang.PanchangActivity;
import com.midanor.samvat.utills.LocaleHelper;
import com.samvat.odiacalander.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CalendarScreensTest {

    @Before
    public void english() {
        // Every test compares English text, so the locale is persisted before any screen is built.
        LocaleHelper.persist(RuntimeEnvironment.getApplication(), "en");
    }

    /**
     * Months are zero-based, so start(..., 2025, 5, 27) opens 27 June 2025; the extras are named
     * "year", "month" and "day".
     */
    static <T extends Activity> T start(Class<T> type, int year, int month, int day) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type)
                .putExtra("year", year).putExtra("month", month).putExtra("day", day);
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        // Runs the work posted during setup so the first data is on screen before the test looks.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    static String rowText(Activity activity, int row, int id) {
        RecyclerView list = activity.findViewById(R.id.rv_holidays);
        // A RecyclerView has no view holders until it is measured and laid out; 1000 by 3000
        // pixels leaves room for the first rows, and for a row outside that area
        // findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 3000);
        return ((TextView) list.findViewHolderForAdapterPosition(row).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void panchangScreenShowsTheDaysPanchang() {
        // 27 June 2025 is Ratha Yatra, the same day festivalRulesFallOnTheirDays pins in
        // CalendarDataManagerTest.
        String rath = ((TextView) start(PanchangActivity.class, 2025, 5, 27).findViewById(R.id.tv_details)).getText().toString();
        // Times are matched only to the first digit of the minutes, and sunrise only to the hour.
        assertTrue(rath, rath.startsWith("27 June 2025, Friday") && rath.contains("Tithi: Dwitiya upto 11:2")
                && rath.contains("Shukla Paksha") && rath.contains("Nakshatra: Punarvasu") && rath.contains("Sunrise: 05:")
                && rath.contains("Lunar month: Ashadha") && rath.contains("Festivals: Ratha Yatra"));
    }

    @Test
    public void shubScreenListsEachKindOfTheMonth() {
        // Month 9 opens the screen on October 2025 with tab 0 selected.
        ShubActivity activity = start(ShubActivity.class, 2025, 9, 1);
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        RecyclerView list = activity.findViewById(R.id.rv_holidays);
        View empty = activity.findViewById(R.id.empty_view);
        assertTrue(list.getAdapter().getItemCount() > 0);
        // Row 0 is a title row that names the month and year.
        assertTrue(rowText(activity, 0, R.id.tv_title).contains("October 2025"));
        // house warming is not done in Ashwina and Kartika: October has none
        tabs.getTabAt(2).select();
        ShadowLooper.idleMainLooper();
        // With tab 2 chosen in October, empty_view shows in place of the list.
        assertEquals(View.VISIBLE, empty.getVisibility());
        ((Spinner) activity.findViewById(R.id.sp_month)).setSelection(1);
        ShadowLooper.idleMainLooper();
        // Spinner position 1 switches to February of the same year, 2025, where tab 2 has days.
        assertEquals(View.GONE, empty.getVisibility());
        // The title begins with a two-digit day number, which is parsed back to look the day up in
        // the manager.
        String day = rowText(activity, 0, R.id.tv_title);
        assertTrue(day, day.contains("February 2025"));
        // Index 2 of getShubMuhurthList corresponds to tab 2, and the first nakshatra of its first
        // entry must appear in the row's date text.
        String nakshatra = CalendarDataManager.getInstance().getDay(2025, 1, Integer.parseInt(day.substring(0, 2)))
                .getShubMuhurthList().get(2).get(0).getNakshatra().get(0);
        assertTrue(rowText(activity, 0, R.id.tv_date).contains(nakshatra));
    }

    @Test
    public void holidayScreenShowsTheChosenKindOfTheMonth() {
        // The "name" extra of 1 opens the screen on tab 1, whose January 2025 list starts with
        // Republic Day.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HolidayActivity.class)
                .putExtra("year", 2025).putExtra("month", 0).putExtra("name", 1);
        HolidayActivity activity = Robolectric.buildActivity(HolidayActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        View empty = activity.findViewById(R.id.empty_view);
        assertEquals(1, ((TabLayout) activity.findViewById(R.id.tab_layout)).getSelectedTabPosition());
        assertEquals("Republic Day", rowText(activity, 0, R.id.tv_title));
        ((TabLayout) activity.findViewById(R.id.tab_layout)).getTabAt(2).select();
        // Tab 2 has nothing in January, so the empty view shows.
        assertEquals(View.VISIBLE, empty.getVisibility());
        // the view made again (as back from the back stack) opens on the same tab
        Fragment holidays = activity.getSupportFragmentManager().findFragmentById(R.id.container);
        // Detaching and then attaching with commitNow destroys the fragment's view and rebuilds it
        // at once.
        activity.getSupportFragmentManager().beginTransaction().detach(holidays).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(holidays).commitNow();
        ShadowLooper.idleMainLooper();
        assertEquals(2, ((TabLayout) activity.findViewById(R.id.tab_layout)).getSelectedTabPosition());
        // The view was rebuilt, so empty_view has to be looked up again; the old reference points
        // into the discarded view.
        empty = activity.findViewById(R.id.empty_view);
        assertEquals(View.VISIBLE, empty.getVisibility());
        // June: Raja Sankranti is the first public holiday, and schools close for Ratha Yatra
        ((Spinner) activity.findViewById(R.id.sp_month)).setSelection(5);
        // Spinner position 5 switches to June 2025 while tab 2 stays selected.
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, empty.getVisibility());
        // The first tab 2 row in June is 27 June, Ratha Yatra.
        assertTrue(rowText(activity, 0, R.id.tv_date).startsWith("27 June 2025"));
        ((TabLayout) activity.findViewById(R.id.tab_layout)).getTabAt(0).select();
        // Selecting tab 0 is read back here without idling the looper first.
        assertEquals("Raja Sankranti", rowText(activity, 0, R.id.tv_title));
    }

    @Test
    public void fastingScreenListsEveryFestivalOfTheMonth() throws Exception {
        // Opens the fasting screen on October 2025.
        FastingActivity activity = start(FastingActivity.class, 2025, 9, 1);
        RecyclerView list = activity.findViewById(R.id.rv_festivals);
        // The list fills some time after setup, so the test waits until the adapter has rows.
        PromotionTest.await(() -> list.getAdapter().getItemCount() > 0);
        Calendar october = Calendar.getInstance();
        october.set(2025, 9, 1);
        List<FestivalItem> festivals = CalendarDataManager.getInstance().getFestivals(october);
        // At least nine festivals are needed so that adapter position 9 holds a festival.
        assertTrue(festivals.size() >= 9);
        // one native-ad slot after every 8 festivals, none hidden by it
        assertEquals(festivals.size() + festivals.size() / 8, list.getAdapter().getItemCount());
        // The taller 9000-pixel area lets the tenth row be laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(9000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 9000);
        // Position 8 is the ad slot after the first eight festivals, so position 9 shows
        // festivals.get(8).
        View ninth = list.findViewHolderForAdapterPosition(9).itemView;
        assertEquals(festivals.get(8).getName(), ((TextView) ninth.findViewById(R.id.tv_name)).getText().toString());
        String date = ((TextView) ninth.findViewById(R.id.tv_full_date)).getText().toString();
        // tv_full_date must start with the same two-digit day that begins the festival's date
        // string.
        assertTrue(date, date.endsWith("October 2025") && festivals.get(8).getDate().startsWith(date.substring(0, 2)));
        // The close button must finish the activity.
        activity.findViewById(R.id.iv_close).performClick();
        assertTrue(activity.isFinishing());
    }
}
