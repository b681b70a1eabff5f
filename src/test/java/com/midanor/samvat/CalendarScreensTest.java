package com.midanor.samvat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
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

@RunWith(RobolectricTestRunner.class)
public class CalendarScreensTest {

    @Before
    public void english() {
        LocaleHelper.persist(RuntimeEnvironment.getApplication(), "en");
    }

    static <T extends Activity> T start(Class<T> type, int year, int month, int day) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type)
                .putExtra("year", year).putExtra("month", month).putExtra("day", day);
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    static String rowText(Activity activity, int row, int id) {
        RecyclerView list = activity.findViewById(R.id.rv_holidays);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 3000);
        return ((TextView) list.findViewHolderForAdapterPosition(row).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void panchangScreenShowsTheDaysPanchang() {
        String holi = ((TextView) start(PanchangActivity.class, 2025, 2, 14).findViewById(R.id.tv_details)).getText().toString();
        assertTrue(holi, holi.startsWith("14 March 2025, Friday") && holi.contains("Tithi: Purnima upto")
                && holi.contains("Lunar month: Phalguna") && holi.contains("Festivals: Dola Purnima (Holi)"));
        String rath = ((TextView) start(PanchangActivity.class, 2025, 5, 27).findViewById(R.id.tv_details)).getText().toString();
        assertTrue(rath, rath.contains("Tithi: Dwitiya upto 11:2") && rath.contains("Shukla Paksha")
                && rath.contains("Nakshatra: Punarvasu") && rath.contains("Sunrise: 05:"));
    }

    @Test
    public void shubScreenListsEachKindOfTheMonth() {
        ShubActivity activity = start(ShubActivity.class, 2025, 9, 1);
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        RecyclerView list = activity.findViewById(R.id.rv_holidays);
        View empty = activity.findViewById(R.id.empty_view);
        assertEquals(4, tabs.getTabCount());
        assertTrue(list.getAdapter().getItemCount() > 0);
        assertTrue(rowText(activity, 0, R.id.tv_date).contains("October 2025"));
        // house warming is not done in Ashwina and Kartika: October has none
        tabs.getTabAt(2).select();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, empty.getVisibility());
        ((Spinner) activity.findViewById(R.id.sp_month)).setSelection(1);
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, empty.getVisibility());
        String day = rowText(activity, 0, R.id.tv_date);
        assertTrue(day, day.contains("February 2025"));
        assertEquals(rowText(activity, 0, R.id.tv_nakshatra),
                CalendarDataManager.getInstance().getDay(2025, 1, Integer.parseInt(day.substring(0, 2)))
                        .getShubMuhurthList().get(2).get(0).getNakshatra().get(0));
    }
}
