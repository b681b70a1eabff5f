package com.midanor.samvat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import com.midanor.samvat.analytics.Analytics;
import com.midanor.samvat.samvat.ViewIds;
import com.midanor.samvat.utills.LocaleHelper;
import com.midanor.samvat.utills.PreferenceUtills;
import com.samvat.odiacalander.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * Settings screen with a notification toggle and a language change entry. attachBaseContext
 * applies the app locale before resources load, so strings follow the chosen language rather than
 * the device's.
 */
public final class SettingsActivity extends BaseActivity implements View.OnClickListener {
    private final Analytics helper = new Analytics(this);

    /**
     * Both states log under R.id.set_btnBack as the event id and differ only by event name. The
     * preference is rewritten on every toggle.
     */
    private static final void onNotificationToggled(SettingsActivity this$0, CompoundButton button, boolean isChecked) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (isChecked) {
            this$0.getHelper().logEvent(R.id.set_btnBack, "Notification_On");
            PreferenceUtills.getInstance(this$0.getApplicationContext()).setNotofication(true);
        } else {
            this$0.getHelper().logEvent(R.id.set_btnBack, "Notification_OFF");
            PreferenceUtills.getInstance(this$0.getApplicationContext()).setNotofication(false);
        }
    }

    public final Analytics getHelper() {
        return this.helper;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    public void onClick(View view) {
        Intrinsics.checkNotNull(view);
        if (view.getId() == R.id.set_btnBack) {
            onBackPressed();
        } else if (view.getId() == R.id.tv_change_language) {
            // LanguageSelectionActivity is opened with "status" false when reached from settings.
            startActivity(new Intent(this, LanguageSelectionActivity.class).putExtra("status", false));
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_settings);
        // The saved state is applied before the change listener is attached below. Restoring it
        // therefore neither logs an event nor rewrites the preference.
        if (PreferenceUtills.getInstance(getApplicationContext()).IsNatification()) {
            ((Switch) findViewById(ViewIds.notificationSwitch)).setChecked(true);
        }
        ((ImageView) findViewById(ViewIds.backButton)).setOnClickListener(this);
        ((TextView) findViewById(ViewIds.changeLanguage)).setOnClickListener(this);
        Switch s = (Switch) findViewById(ViewIds.notificationSwitch);
        if (s != null) {
            s.setOnCheckedChangeListener((button, isChecked) -> onNotificationToggled(this, button, isChecked));
        }
    }
}
