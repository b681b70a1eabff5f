package com.midanor.samvat.mainFeatures.holiday;

import android.os.Bundle;

import com.google.android.material.tabs.TabLayout;
import com.midanor.samvat.BaseActivity;
import com.midanor.samvat.HolidayFragment;
import com.midanor.samvat.utills.Utility;
import com.samvat.odiacalander.R;

/**
 * The holidays of a month: extras "year", "month" (0-based) and the tab to open, "name"
 * (0 public, 1 bank, 2 school, 3 optional).
 */
public class HolidayActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_holiday);
        int year = getIntent().getIntExtra("year", Utility.getCurrentYear());
        int month = getIntent().getIntExtra("month", Utility.getCurrentMonth() - 1);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, HolidayFragment.newInstance(year, month)).commitNow();
    }

    /** The fragment's view exists from onStart on; this runs after its own first tab selection. */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        TabLayout tabs = findViewById(R.id.tab_layout);
        int tab = getIntent().getIntExtra("name", 0);
        tabs.post(() -> tabs.getTabAt(tab).select());
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateAd();
    }
}
