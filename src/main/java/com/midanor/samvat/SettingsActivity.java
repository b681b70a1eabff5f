/*
 * Runs the settings screen: a back button, a link to the language chooser and a notification
 * switch backed by PreferenceUtills. onCreate restores the switch from the stored flag before it
 * attaches the switch listener. Each later toggle logs an analytics event and saves the new flag.
 * LocaleHelper wraps the context when it is attached.
 */
package com.midanor.samvat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;

import com.midanor.samvat.analytics.Analytics;
import com.midanor.samvat.samvat.ViewIds;
import com.midanor.samvat.utills.LocaleHelper;
import com.midanor.samvat.utills.PreferenceUtills;
import com.samvat.odiacalander.R;

public final class SettingsActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Built by a field initializer with this activity as its argument, so it exists before
     * onCreate runs.
     */
    private final Analytics helper = new Analytics(this);

    /**
     * Static helper called by the switch lambda; both branches log under R.id.set_btnBack and
     * differ only in the label, and the stored flag always ends up equal to isChecked.
     */
    private static final void onNotificationToggled(SettingsActivity activity, CompoundButton button, boolean isChecked) {
        if (isChecked) {
            activity.getHelper().logEvent(R.id.set_btnBack, "Notification_On");
            PreferenceUtills.getInstance(activity.getApplicationContext()).setNotofication(true);
        } else {
            activity.getHelper().logEvent(R.id.set_btnBack, "Notification_OFF");
            PreferenceUtills.getInstance(activity.getApplicationContext()).setNotofication(false);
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
        if (view.getId() == R.id.set_btnBack) {
            onBackPressed();
        } else if (view.getId() == R.id.tv_change_language) {
            // Opens the language chooser with "status" set to false, without finishing this
            // screen.
            startActivity(new Intent(this, LanguageSelectionActivity.class).putExtra("status", false));
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_settings);
        // The switch is set from the saved flag before its listener is attached, so this initial
        // setChecked(true) neither logs an event nor rewrites the preference.
        if (PreferenceUtills.getInstance(getApplicationContext()).IsNatification()) {
            ((Switch) findViewById(ViewIds.notificationSwitch)).setChecked(true);
        }
        findViewById(ViewIds.backButton).setOnClickListener(this);
        findViewById(ViewIds.changeLanguage).setOnClickListener(this);
        Switch s = findViewById(ViewIds.notificationSwitch);
        // When the switch view is absent, toggling is left unhandled instead of failing here.
        if (s != null) {
            s.setOnCheckedChangeListener((button, isChecked) -> onNotificationToggled(this, button, isChecked));
        }
    }
}
