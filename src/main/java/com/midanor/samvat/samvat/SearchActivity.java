/*
 * Builds an in-memory index of every festival and holiday name in the current year, then filters
 * it by case-insensitive substring each time the search text changes. loadYear walks each month's
 * calendar grid once on create, pairing every name with its formatted date; search builds a fresh
 * list adapter from the matching entries.
 */
package com.midanor.samvat.samvat;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.SimpleAdapter;

import androidx.databinding.DataBindingUtil;

import com.midanor.samvat.BaseActivity;
import com.midanor.samvat.CalendarDataManager;
import com.midanor.samvat.CalendarDay;
import com.midanor.samvat.HolidayLists;
import com.midanor.samvat.mainFeatures.holiday.HolidaysDaysBean;
import com.midanor.samvat.samvat.databinding.ActivitySearchBinding;
import com.midanor.samvat.utills.Utility;
import com.samvat.odiacalander.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Searches this year's festivals and holidays (CalendarDataManager) by name; an empty search lists
 * them all, in date order.
 */
public class SearchActivity extends BaseActivity {

    ActivitySearchBinding binding;
    /** "name|date" to the entry, in date order, without repeats (a festival that is also a holiday). */
    private final Map<String, Map<String, String>> entries = new LinkedHashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_search);
        binding.ivBack.setOnClickListener(v -> finish());
        // The index has to be filled before search("") at the end of onCreate and before the first
        // text change reaches search.
        loadYear(Utility.getCurrentYear());
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                search(s.toString());
            }
        });
        // The empty query matches every entry, since contains("") is true, so the full year shows
        // before anything is typed.
        search("");
    }

    private void loadYear(int year) {
        CalendarDataManager manager = CalendarDataManager.getInstance();
        String lang = Utility.getLanguage();
        for (int month = 0; month < 12; month++) {
            Calendar calendar = Calendar.getInstance();
            // clear() drops the current time and other fields, so the grid is requested for a
            // calendar holding only the year, the month and the 1st.
            calendar.clear();
            calendar.set(year, month, 1);
            for (CalendarDay day : manager.requsetCalendarGrid(calendar)) {
                // Cells whose day is 0 are skipped; they have no day of month to set on the
                // calendar.
                if (day.getDay() == 0) {
                    continue;
                }
                // The month's calendar is reused, and only its day changes from cell to cell.
                calendar.set(Calendar.DAY_OF_MONTH, day.getDay());
                String date = Utility.getDate(calendar, "dd MMMM yyyy, EEEE", lang);
                List<String> names = new ArrayList<>(day.getFestivalNames());
                HolidayLists holidays = day.getHolidays();
                // Holiday titles of all four kinds are added, in this order, after the festival
                // names of the same date.
                for (List<HolidaysDaysBean> list : Arrays.asList(holidays.getPublicHolidays(),
                        holidays.getBankHolidays(), holidays.getSchoolHolidays(), holidays.getOptionalHolidays())) {
                    for (HolidaysDaysBean holiday : list) {
                        names.add(holiday.getTitle());
                    }
                }
                for (String name : names) {
                    Map<String, String> entry = new HashMap<>();
                    entry.put("name", name);
                    entry.put("date", date);
                    // Keying by name and formatted date turns a name seen twice on one day, such
                    // as a festival also listed as a bank holiday, into one entry; put on an
                    // existing key keeps its first place in the LinkedHashMap, so date order
                    // holds.
                    entries.put(name + "|" + date, entry);
                }
            }
        }
    }

    private void search(String query) {
        // The query is trimmed and lower-cased with Locale.ROOT, as each name is, so "  puja"
        // matches "Puja".
        String q = query.trim().toLowerCase(Locale.ROOT);
        List<Map<String, String>> found = new ArrayList<>();
        for (Map<String, String> entry : entries.values()) {
            if (entry.get("name").toLowerCase(Locale.ROOT).contains(q)) {
                found.add(entry);
            }
        }
        // A new SimpleAdapter is set on every change; simple_list_item_2 shows the name in text1
        // and the date below it in text2.
        binding.lvResults.setAdapter(new SimpleAdapter(this, found, android.R.layout.simple_list_item_2,
                new String[]{"name", "date"}, new int[]{android.R.id.text1, android.R.id.text2}));
        binding.tvEmpty.setVisibility(found.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
