/*
 * Opens ShubMuhurthFragment for the requested year and month, defaulting to the current ones.
 */
package com.midanor.samvat.mainFeatures.shubMuhuruth;

import android.os.Bundle;

import com.midanor.samvat.BaseActivity;
import com.midanor.samvat.samvat.ShubMuhurthFragment;
import com.midanor.samvat.utills.Utility;
import com.samvat.odiacalander.R;

/**
 * The shubh muhurats of a month: extras "year", "month" (0-based).
 */
public class ShubActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shubh_muhurtham);
        int year = getIntent().getIntExtra("year", Utility.getCurrentYear());
        // The default subtracts 1 from Utility.getCurrentMonth() to match the 0-based "month"
        // extra.
        int month = getIntent().getIntExtra("month", Utility.getCurrentMonth() - 1);
        // commitNow attaches the fragment before onCreate returns, so it is in place for the rest
        // of the start-up.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, ShubMuhurthFragment.newInstance(year, month, 0)).commitNow();
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateAd();
    }
}
