/*
 * Drives the month-grid home-screen widget through Robolectric's ShadowAppWidgetManager: place
 * creates the widget and passes size options as a launcher would, then the drawn views are read
 * back from the shadow. At 250 by 180 dp the widget draws six week rows with a month bar, and at
 * 250 by 60 dp it draws one week with the bar hidden. The full-size test redraws through
 * GridWidgetUpdateWorker and then taps the buttons, label and grid, while the one-row test reads
 * what onAppWidgetOptionsChanged draws.
 */
package com.midanor.samvat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.work.ListenableWorker;

import com.midanor.samvat.emoji.EmojiBean;
import com.samvat.odiacalander.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GridWidgetTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final AppWidgetManager manager = AppWidgetManager.getInstance(app);
    private final ShadowAppWidgetManager widgets = shadowOf(manager);
    private int id;

    /** Places a widget and gives it its size, as a launcher does. */
    private void place(int widthDp, int heightDp) {
        // The same options go to the manager and to onAppWidgetOptionsChanged, so both report the
        // same size.
        id = widgets.createWidget(GridCustomWidgetProvider.class, R.layout.widget_);
        Bundle options = new Bundle();
        options.putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH, widthDp);
        options.putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT, heightDp);
        manager.updateAppWidgetOptions(id, options);
        // Makes the shadow inflate fresh views on every update, so getViewFor returns the latest
        // RemoteViews rather than views applied over the old tree.
        widgets.setAlwaysRecreateViewsDuringUpdate(true);
        widgets.getAppWidgetProviderFor(id).onAppWidgetOptionsChanged(app, manager, id, options);
    }

    /** The day cells under the weekday header, row by row. */
    private List<View> cells() {
        ViewGroup calendar = widgets.getViewFor(id).findViewById(R.id.calendar);
        List<View> cells = new ArrayList<>();
        // Row 0 of calendar is the weekday header, so counting starts at row 1.
        for (int r = 1; r < calendar.getChildCount(); r++) {
            ViewGroup row = (ViewGroup) calendar.getChildAt(r);
            for (int c = 0; c < row.getChildCount(); c++) cells.add(row.getChildAt(c));
        }
        return cells;
    }

    private static String text(View view, int viewId) {
        return ((TextView) view.findViewById(viewId)).getText().toString();
    }

    private static boolean emoji(View cell) {
        return ((ImageView) cell.findViewById(R.id.ivEmoji)).getDrawable() != null;
    }

    private String tapAndLabel(int viewId) {
        widgets.getViewFor(id).findViewById(viewId).performClick();
        // Runs the work posted by the click before the label is read.
        shadowOf(Looper.getMainLooper()).idle();
        return text(widgets.getViewFor(id), R.id.month_label);
    }

    /**
     * Formats the expected header with "MMMM yyyy", for example "August 2025".
     */
    private static String label(int year, int month0) {
        Calendar cal = Calendar.getInstance();
        cal.set(year, month0, 1);
        return DateFormat.format("MMMM yyyy", cal).toString();
    }

    @Test
    public void theWidgetDrawsTheWholeMonthWithEmojiAndHolidayAndItsButtonsMoveIt() throws Exception {
        // August 2025 starts on a Friday: its 31st is in a sixth row.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("month", Calendar.AUGUST).putInt("year", 2025).commit();
        // The widget's month is preset to August 2025 through the default preferences' "month" and
        // "year" keys.
        place(250, 180);
        // The third argument, 24, is the grid index of 20 August: a Friday start puts the 1st at
        // index 5, so the 20th is at 5 + 19 = 24.
        new PromotionViewModel().addEmoji(app, new EmojiBean(20, 3, 24, Calendar.AUGUST, 2025, 20));
        // The worker has to succeed, and its redraw includes the stored emoji.
        assertEquals(ListenableWorker.Result.success(), PanchangWidgetTest.run(GridWidgetUpdateWorker.class, app));

        List<View> cells = cells();
        // Six rows of seven cells sit under the header.
        assertEquals(42, cells.size());
        // The 31st is at 5 + 30 = 35, in the sixth row.
        assertEquals("31", text(cells.get(35), R.id.text1));
        assertEquals("20", text(cells.get(24), R.id.text1));
        assertEquals(true, emoji(cells.get(24)));
        // Only the cell that was given the emoji has an image; its neighbour, 19 August, has none.
        assertEquals(false, emoji(cells.get(23)));
        Calendar cal = Calendar.getInstance();
        cal.set(2025, Calendar.AUGUST, 1);
        List<CalendarDay> grid = CalendarDataManager.getInstance().requsetCalendarGrid(cal);
        // Grid index equals cell index. The search starts at the 1st, index 5, and stops at the
        // first day with a primary holiday, whose first title that cell must show.
        int h = 5;
        while (grid.get(h).getHolidayGroups().getPrimaryHolidays().isEmpty()) h++;
        assertEquals(grid.get(h).getHolidayGroups().getPrimaryHolidays().get(0).title, text(cells.get(h), R.id.tvFestival));

        assertEquals(label(2025, Calendar.SEPTEMBER), tapAndLabel(R.id.next_month_button));
        // This tap goes back from September to August, so the next one lands on July.
        tapAndLabel(R.id.prev_month_button);
        assertEquals(label(2025, Calendar.JULY), tapAndLabel(R.id.prev_month_button));
        Calendar now = Calendar.getInstance();
        // Tapping the month label returns to the current month.
        assertEquals(label(now.get(Calendar.YEAR), now.get(Calendar.MONTH)), tapAndLabel(R.id.month_label));
        // Tapping the grid starts MainActivity.
        tapAndLabel(R.id.calendar);
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aOneRowWidgetShowsTheCurrentWeekWithItsOwnEmoji() {
        Calendar today = Calendar.getInstance(), first = Calendar.getInstance();
        first.set(Calendar.DAY_OF_MONTH, 1);
        // Today's index in a Sunday-first grid. For a month starting on Friday (6), the 20th gives
        // 6 - 2 + 20 = 24, and 24 % 7 = 3 is today's column in its week.
        int index = first.get(Calendar.DAY_OF_WEEK) - 2 + today.get(Calendar.DAY_OF_MONTH);
        new PromotionViewModel().addEmoji(app, new EmojiBean(today.get(Calendar.DAY_OF_MONTH), 4, index,
                today.get(Calendar.MONTH), today.get(Calendar.YEAR), today.get(Calendar.DAY_OF_MONTH)));
        // The emoji is stored before the widget exists, and the 60 dp height gives the one-week
        // layout.
        place(250, 60);

        List<View> cells = cells();
        assertEquals(7, cells.size());
        // Only today's column has an emoji.
        for (int c = 0; c < 7; c++) assertEquals(c == index % 7, emoji(cells.get(c)));
        assertEquals(String.valueOf(today.get(Calendar.DAY_OF_MONTH)), text(cells.get(index % 7), R.id.text1));
        // The month bar with its buttons is hidden in the one-row layout.
        assertEquals(View.GONE, widgets.getViewFor(id).findViewById(R.id.month_bar).getVisibility());
    }
}
