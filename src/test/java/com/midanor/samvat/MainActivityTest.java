/*
 * Starts MainActivity in Robolectric and drives the home screen: the month header, the day grid,
 * the day dialog with emoji add and delete, bottom navigation, the drawer and theme dialog, the
 * first-run coach marks and the gates in front of Kundali and horoscope. Each test starts
 * StandInServer and clears the home tutorial flag; the tutorial test sets the flag again itself.
 * Expected values are read from CalendarDataManager.getInstance() for the month the clock gives,
 * so the tests do not depend on a fixed date. tapDay and findByText are shared helpers that lay
 * out the grid or search the view tree before something is tapped.
 */
package com.midanor.samvat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.midanor.samvat.mainFeatures.holiday.HolidayActivity;
import com.midanor.samvat.panchang.PanchangActivity;
import com.midanor.samvat.utills.LocaleHelper;
import com.midanor.samvat.utills.PreferenceUtills;
import com.midanor.samvat.utills.Utility;
import com.samvat.odiacalander.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Calendar;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() throws Exception {
        // The server is started before any activity is built, so requests made during startup have
        // a server to reach.
        StandInServer.start();
        // With the tutorial flag off, no coach mark covers the screen; only the tutorial test
        // turns it back on.
        PreferenceUtills.getInstance(RuntimeEnvironment.getApplication()).setIsHomeTutorial(false);
    }

    private static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the posted work so the grid and header are filled before the test reads them.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String monthTitle(Calendar calendar) {
        // The title is formatted in the persisted locale, so it matches the header text in any
        // language.
        return Utility.getDate(calendar, "MMMM yyyy", LocaleHelper.getPersistedData(RuntimeEnvironment.getApplication()));
    }

    /** Lays the grid out and taps the cell of the given day of the shown month. */
    private static void tapDay(MainActivity activity, int day) {
        RecyclerView grid = activity.findViewById(R.id.calendar_grid);
        // AT_MOST lets the grid take only the height its rows need, up to 4000 pixels, and the
        // layout then uses that measured height so every cell gets a view holder.
        grid.measure(View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        grid.layout(0, 0, 700, grid.getMeasuredHeight());
        // Adapter positions follow getMonthDays for the selected month, so the index of the
        // matching day is also its grid position; if no cell matches, nothing is tapped and the
        // caller's dialog checks fail.
        ArrayList<CalendarDay> days = activity.dataRepository.getMonthDays(activity.selectedCalendar);
        for (int i = 0; i < days.size(); i++) {
            if (days.get(i).getDay() == day) {
                grid.findViewHolderForAdapterPosition(i).itemView.performClick();
                ShadowLooper.idleMainLooper();
                return;
            }
        }
    }

    @Test
    public void homeShowsTodaysMonthWithItsPanchang() {
        MainActivity activity = start();
        Calendar today = Calendar.getInstance();
        assertEquals(monthTitle(today), text(activity.findViewById(R.id.header_layout), R.id.month_title_text));
        CalendarDay day = CalendarDataManager.getInstance().getDay(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DATE));
        // The panchang card shows the first tithi of today's day.
        assertEquals(day.getPanchang().getTithi().get(0), text(activity.findViewById(R.id.panchang_layout), R.id.tithi_text));
        // the lunar months of the grid's first and last days
        String[] lunar = text(activity.findViewById(R.id.header_layout), R.id.month_names_text).split(" - ");
        // Splitting on " - " must give exactly two names, the second one not empty.
        assertEquals(2, lunar.length);
        assertFalse(lunar[1].isEmpty());
        // The grid always holds whole weeks.
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.calendar_grid)).getAdapter().getItemCount() % 7);
        RecyclerView menu = activity.findViewById(R.id.menu_recycler);
        // menu_recycler holds exactly two items.
        assertEquals(2, menu.getAdapter().getItemCount());
        // The panchang button starts PanchangActivity.
        activity.findViewById(R.id.panchang_button).performClick();
        assertEquals(PanchangActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "night")
    public void darkThemeKeepsDayNumbersAndTheDayCardReadable() {
        MainActivity activity = start();
        RecyclerView grid = activity.findViewById(R.id.calendar_grid);
        // Only the children already laid out are checked, and empty cells with no text are
        // skipped.
        for (int i = 0; i < grid.getChildCount(); i++) {
            TextView number = grid.getChildAt(i).findViewById(R.id.tvGrid);
            // Day numbers need a luminance above 0.1 to stay readable on the night background.
            assertTrue(number.length() == 0 || android.graphics.Color.luminance(number.getCurrentTextColor()) > 0.1);
        }
        View card = activity.findViewById(R.id.panchang_card);
        float text = android.graphics.Color.luminance(((TextView) card.findViewById(R.id.tithi_text)).getCurrentTextColor());
        // The card background must be a GradientDrawable, and the card's text must differ from it
        // in luminance by more than 0.5.
        assertTrue(Math.abs(text - android.graphics.Color.luminance(((android.graphics.drawable.GradientDrawable) card.getBackground()).getColor().getDefaultColor())) > 0.5);
    }

    @Test
    public void nextAndPreviousBrowseMonths() {
        MainActivity activity = start();
        Calendar month = Calendar.getInstance();
        // One step forward and, below, two steps back leave the header one month before the
        // current one.
        activity.findViewById(R.id.iv_next).performClick();
        month.add(Calendar.MONTH, 1);
        assertEquals(monthTitle(month), text(activity.findViewById(R.id.header_layout), R.id.month_title_text));
        activity.findViewById(R.id.iv_prev).performClick();
        activity.findViewById(R.id.iv_prev).performClick();
        // Undoes the +1 and takes one more month off, matching the two taps.
        month.add(Calendar.MONTH, -2);
        assertEquals(monthTitle(month), text(activity.findViewById(R.id.header_layout), R.id.month_title_text));
    }

    @Test
    public void tappingADayOpensItsDialogAndItsLinks() {
        MainActivity activity = start();
        // Day 15 exists in every month, so the tap always finds a cell.
        tapDay(activity, 15);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        CalendarDay day = CalendarDataManager.getInstance().getDay(activity.selectedCalendar.get(Calendar.YEAR),
                activity.selectedCalendar.get(Calendar.MONTH), 15);
        // The day's fields are looked up inside the dialog's content view.
        assertEquals("15", text(dialog.findViewById(android.R.id.content), R.id.day_text));
        assertEquals(day.getPanchang().getTithi().get(0), text(dialog.findViewById(android.R.id.content), R.id.details_tithi));
        dialog.findViewById(R.id.panchang_button).performClick();
        Intent panchang = shadowOf(activity).getNextStartedActivity();
        assertEquals(PanchangActivity.class.getName(), panchang.getComponent().getClassName());
        // The day reaches PanchangActivity as the "day" extra.
        assertEquals(15, panchang.getIntExtra("day", 0));
    }

    @Test
    public void anEmojiIsAddedShownAndDeleted() {
        MainActivity activity = start();
        tapDay(activity, 10);
        // add_emoji opens the picker, which becomes the latest dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.add_emoji).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        RecyclerView icons = picker.findViewById(R.id.emoji_recycler);
        // The picker is laid out 600 pixels wide so that its first icons have view holders.
        icons.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.AT_MOST));
        icons.layout(0, 0, 600, icons.getMeasuredHeight());
        // Picking position 3 stores an emoji whose getEmoji value is 3.
        icons.findViewHolderForAdapterPosition(3).itemView.performClick();
        ShadowLooper.idleMainLooper();
        int month = activity.selectedCalendar.get(Calendar.MONTH);
        int year = activity.selectedCalendar.get(Calendar.YEAR);
        // A count of 1 needs the month to have had no emoji before this test.
        assertEquals(1, CalendarDataManager.getInstance().getEmojis(activity, month, year).size());
        assertEquals(3, CalendarDataManager.getInstance().getEmojis(activity, month, year).get(0).getEmoji());

        tapDay(activity, 10);
        Dialog dayDialog = ShadowDialog.getLatestDialog();
        // Once the day has an emoji, the delete control is visible.
        assertEquals(View.VISIBLE, dayDialog.findViewById(R.id.delete_emoji).getVisibility());
        dayDialog.findViewById(R.id.delete_emoji).performClick();
        // delete_emoji opens a further dialog showing the stored emoji, and tapping its image
        // deletes it.
        ImageView shown = ShadowDialog.getLatestDialog().findViewById(R.id.emoji_image);
        assertNotNull(shown.getDrawable());
        shown.performClick();
        assertTrue(CalendarDataManager.getInstance().getEmojis(activity, month, year).isEmpty());
    }

    @Test
    public void bottomNavigationShowsEachTabAndBackReturnsHome() {
        MainActivity activity = start();
        BottomNavigationView nav = activity.findViewById(R.id.bottom_navigation);
        nav.setSelectedItemId(R.id.holiday);
        ShadowLooper.idleMainLooper();
        // The tab's fragment goes into frmMain while the home layout is hidden.
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.frmMain) instanceof HolidayFragment);
        assertEquals(View.GONE, activity.findViewById(R.id.home_layout).getVisibility());
        nav.setSelectedItemId(R.id.shubh_muhurth);
        ShadowLooper.idleMainLooper();
        // The shubh muhurth fragment is checked by its simple class name.
        assertEquals("ShubMuhurthFragment", activity.getSupportFragmentManager().findFragmentById(R.id.frmMain).getClass().getSimpleName());
        // Back from a tab returns to home and reselects home_nav.
        activity.onBackPressed();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.home_layout).getVisibility());
        assertEquals(R.id.home_nav, nav.getSelectedItemId());
    }

    @Test
    public void drawerItemsStartTheirScreensAndTheThemeIsChosen() {
        MainActivity activity = start();
        NavigationView drawer = activity.findViewById(R.id.navigation_view);
        // performIdentifierAction runs the item's handler as a tap would.
        drawer.getMenu().performIdentifierAction(R.id.nav_setting, 0);
        assertEquals(SettingsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        drawer.getMenu().performIdentifierAction(R.id.nav_share, 0);
        // Share starts a chooser intent.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());
        drawer.getMenu().performIdentifierAction(R.id.nav_theme, 0);
        // The dark option must save dark, clear the system choice and switch the night mode.
        ShadowDialog.getLatestDialog().findViewById(R.id.dark_option).performClick();
        assertTrue(PreferenceUtills.getInstance(activity).IsThememeDark());
        assertFalse(PreferenceUtills.getInstance(activity).IsThemeSystem());
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        // AppCompatDelegate's default night mode is static, so it is reset for later tests in the
        // same process.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    private static View findByText(View view, CharSequence text) {
        // Depth-first search of the tree from view for the first TextView whose text equals text;
        // it returns null when none matches.
        if (view instanceof TextView && text.toString().contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = findByText(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void firstRunTutorialLeadsThroughTheDayDialogToThePanchang() {
        PreferenceUtills.getInstance(RuntimeEnvironment.getApplication()).setIsHomeTutorial(true);
        start(); // left while the first coach mark shows: the next start shows it again
        // Runs the looper for 300 ms so the coach mark is up before the activity is left.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        MainActivity activity = start();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        View content = activity.findViewById(android.R.id.content);
        assertNotNull(findByText(content, activity.getString(R.string.calendar_des)));
        // OK on the first mark opens the day dialog.
        findByText(content, activity.getString(android.R.string.ok)).performClick();
        Dialog dayDialog = ShadowDialog.getLatestDialog();
        assertTrue(dayDialog.isShowing());
        // Dismissing the dialog clears the tutorial flag and leads on to the panchang mark.
        dayDialog.dismiss();
        ShadowLooper.idleMainLooper();
        assertFalse(PreferenceUtills.getInstance(activity).IsHomeTutorial());
        assertNotNull(findByText(content, activity.getString(R.string.panchang_des)));
        // OK on the second mark starts PanchangActivity.
        findByText(content, activity.getString(android.R.string.ok)).performClick();
        assertEquals(PanchangActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void horoscopeAndKundaliGates() {
        MainActivity activity = start();
        // Unpaid: the reward dialog; no ad can load, so the feature opens anyway with the reward_fail toast.
        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.more);
        ShadowLooper.idleMainLooper();
        android.app.AlertDialog reward = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        // The positive button asks for the reward ad.
        reward.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // Two seconds of looper time let the failed load run its course before the started
        // activity and the toast are checked.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertEquals(com.midanor.samvat.kundali.ui.dashboard.KundaliDashBoardActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(activity.getString(R.string.reward_fail), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        // Once the purchase is marked, tapping ly_astrolog starts HoroscopeActivity directly.
        com.midanor.samvat.ads.manager.PurchasePrefs.getInstance(activity).setPurchased(true);
        activity.findViewById(R.id.ly_astrolog).performClick();
        assertEquals(com.midanor.samvat.mainFeatures.horoscope.HoroscopeActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
