/*
 * Shows one month's shubh muhurats of one kind by reusing the holiday screen, turning each muhurat
 * into a HolidaysDaysBean row for HolidayAdapter. load gathers the month's entries from
 * CalendarDataManager into four lists indexed like each day's muhurat lists, and show maps the
 * selected tab's list into rows. A spinner change reloads only when the year or month actually
 * differs, and a tab change only calls show. Year, month and tab start from the arguments
 * newInstance sets.
 */
package com.midanor.samvat.samvat;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.tabs.TabLayout;
import com.midanor.samvat.CalendarDataManager;
import com.midanor.samvat.CalendarDay;
import com.midanor.samvat.mainFeatures.holiday.HolidayAdapter;
import com.midanor.samvat.mainFeatures.holiday.HolidaysDaysBean;
import com.midanor.samvat.mainFeatures.shubMuhuruth.ShubMuhuruthBean;
import com.midanor.samvat.samvat.databinding.HolidayBinding;
import com.midanor.samvat.utills.Utility;
import com.samvat.odiacalander.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The shubh muhurats of a month, one tab per kind (0 vehicle, 1 property, 2 house, 3 marriage), with
 * year and month spinners. Same screen and rows as the holidays (fragment_holiday, holiday_item):
 * the date, then the time, nakshatra and tithi.
 */
public class ShubMuhurthFragment extends Fragment implements AdapterView.OnItemSelectedListener,
        TabLayout.OnTabSelectedListener {
    private HolidayBinding binding;
    private HolidayAdapter adapter;
    private int year, month, tab;
    /**
     * Index i holds the month's entries from the i-th list of each day; load refills it and show
     * reads the tab's list.
     */
    private final List<List<ShubMuhuruthBean>> lists = new ArrayList<>();

    public static ShubMuhurthFragment newInstance(int year, int month, int tab) {
        ShubMuhurthFragment fragment = new ShubMuhurthFragment();
        Bundle args = new Bundle();
        args.putInt("year", year);
        args.putInt("month", month);
        args.putInt("tab", tab);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_holiday, container, false);
        // The arguments must have been set, as newInstance does, before this view is created.
        year = getArguments().getInt("year");
        month = getArguments().getInt("month");
        tab = getArguments().getInt("tab");
        binding.header.tvTitle.setText(R.string.txt_shubh_muhurat);
        binding.emptyView.setText(R.string.no_muhurat_month);
        String[] kinds = getResources().getStringArray(R.array.shub_types);
        for (int i = 0; i < kinds.length; i++) {
            // The tab from the arguments is selected as it is added, before the listener is
            // attached, so this selection does not call onTabSelected; load() below fills the list
            // instead.
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(kinds[i]), i == tab);
        }
        binding.tabLayout.addOnTabSelectedListener(this);
        binding.rvHolidays.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts with no rows; show() fills it through setHolidays.
        binding.rvHolidays.setAdapter(adapter = new HolidayAdapter(null, getActivity()));
        // Spinners can still report these initial selections to the listener; onItemSelected then
        // finds year and month unchanged and does not reload.
        binding.header.spYear.setSelection(Utility.getValuePosition(year, getResources().getStringArray(R.array.years)));
        binding.header.spMonth.setSelection(month);
        binding.header.spYear.setOnItemSelectedListener(this);
        binding.header.spMonth.setOnItemSelectedListener(this);
        load();
        return binding.getRoot();
    }

    private void load() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, 1);
        lists.clear();
        // Four empty lists are rebuilt on every load, so tab indices 0 to 3 exist even for a month
        // with no muhurats.
        for (int i = 0; i < 4; i++) lists.add(new ArrayList<>());
        for (CalendarDay day : CalendarDataManager.getInstance().requsetCalendarGrid(calendar)) {
            for (int i = 0; i < day.getShubMuhurthList().size(); i++) lists.get(i).addAll(day.getShubMuhurthList().get(i));
        }
        show();
    }

    private void show() {
        List<HolidaysDaysBean> rows = new ArrayList<>();
        for (ShubMuhuruthBean bean : lists.get(tab)) {
            // Each row carries the date and a second text: the first muhurat time, a newline, then
            // the first nakshatra and tithi, such as "06:10 - 08:30\nRohini, Tritiya".
            rows.add(new HolidaysDaysBean(bean.getDate(), bean.getMuhurat().get(0) + "\n"
                    + bean.getNakshatra().get(0) + ", " + bean.getTithi().get(0)));
        }
        // Exactly one of the empty message and the list is visible.
        binding.emptyView.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
        binding.rvHolidays.setVisibility(rows.isEmpty() ? View.GONE : View.VISIBLE);
        adapter.setHolidays(rows, false);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // One listener serves both spinners: the year spinner's text is parsed as the year, while
        // the month spinner's position is the zero-based month that Calendar.MONTH uses. Picking
        // position 3 in the month spinner with the year unchanged sets month to 3 and reloads.
        int newYear = parent == binding.header.spYear ? Integer.parseInt(parent.getSelectedItem().toString()) : year;
        int newMonth = parent == binding.header.spMonth ? position : month;
        if (newYear != year || newMonth != month) {
            year = newYear;
            month = newMonth;
            load();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    @Override
    public void onTabSelected(TabLayout.Tab selected) {
        // A tab change only remaps the lists already loaded; nothing is read from
        // CalendarDataManager again.
        tab = selected.getPosition();
        show();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
