package com.midanor.samvat;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.midanor.samvat.ads.AdController;
import com.midanor.samvat.utills.LocaleHelper;
import com.samvat.odiacalander.R;

/**
 * Base of the app's screens: applies the chosen language, and shows the banner ad.
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    /**
     * The banner, on a screen that holds the AdMob view (@id/add_view, with the LinearLayout
     * @id/banner_container for the other network); AdController hides both for an ad-free user.
     * MainActivity's @id/banner_container holds its promotion slider, not an ad.
     */
    protected void updateAd() {
        if (findViewById(R.id.add_view) != null) {
            new AdController(this).loadBanner();
        }
    }
}
