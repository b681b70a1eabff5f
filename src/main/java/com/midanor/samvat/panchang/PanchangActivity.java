/*
 * Shows one day's panchang: a moon icon for the date and the day's panchang text from
 * CalendarDataManager, with a close button.
 */
package com.midanor.samvat.panchang;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.midanor.samvat.BaseActivity;
import com.midanor.samvat.CalendarDataManager;
import com.midanor.samvat.samvat.databinding.ActivityPanchangBinding;
import com.samvat.odiacalander.R;

import java.util.Calendar;

/**
 * The panchang of one day: extras "day", "month" (0-based), "year"; today by default.
 */
public class PanchangActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityPanchangBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_panchang);
        // Starts at the current moment, so each missing extra takes today's value; month stays
        // 0-based throughout, as Calendar.MONTH is.
        Calendar calendar = Calendar.getInstance();
        int day = getIntent().getIntExtra("day", calendar.get(Calendar.DATE));
        int month = getIntent().getIntExtra("month", calendar.get(Calendar.MONTH));
        int year = getIntent().getIntExtra("year", calendar.get(Calendar.YEAR));
        // Only the date changes; the hour and minute stay those of the current moment. For
        // example, day 15 and month 0 select the 15th of January of the given year.
        calendar.set(year, month, day);
        binding.ivMoon.setImageResource(PanchangUtils.setPanchangIcon(calendar));
        binding.tvDetails.setText(CalendarDataManager.getInstance().getDay(year, month, day).getPanchang().toString());
        binding.ivClose.setOnClickListener(v -> finish());
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateAd();
    }
}
