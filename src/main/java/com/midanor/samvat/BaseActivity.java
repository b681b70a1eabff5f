package com.midanor.samvat;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.midanor.samvat.ads.AdController;
import com.midanor.samvat.utills.LocaleHelper;

/**
 * Base of the app's screens: applies the chosen language, and shows the banner ad.
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    /** The banner (@id/add_view, else @id/banner_container); AdController hides both for an ad-free user. */
    protected void updateAd() {
        new AdController(this).loadBanner();
    }
}
