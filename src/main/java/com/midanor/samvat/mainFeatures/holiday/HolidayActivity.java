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
        int year = getIntent().getIntExtra("year", Utility.getCurrentYear());
        int month = getIntent().getIntExtra("month", Utility.getCurrentMonth() - 1);
        int tab = getIntent().getIntExtra("name", 0);
        getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, HolidayFragment.newInstance(year, month)).commitNow();
        // runs after the fragment's own first tab selection, which is queued on the same view
        TabLayout tabs = findViewById(R.id.tab_layout);
        tabs.post(() -> tabs.getTabAt(tab).select());
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateAd();
    }
}
