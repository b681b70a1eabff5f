package com.midanor.samvat.mainFeatures.shubMuhuruth;

import android.os.Bundle;

import com.midanor.samvat.BaseActivity;
import com.midanor.samvat.samvat.ShubMuhurthFragment;
import com.midanor.samvat.utills.Utility;

/**
 * The shubh muhurats of a month: extras "year", "month" (0-based).
 */
public class ShubActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int year = getIntent().getIntExtra("year", Utility.getCurrentYear());
        int month = getIntent().getIntExtra("month", Utility.getCurrentMonth() - 1);
        getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, ShubMuhurthFragment.newInstance(year, month, 0)).commitNow();
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateAd();
    }
}
