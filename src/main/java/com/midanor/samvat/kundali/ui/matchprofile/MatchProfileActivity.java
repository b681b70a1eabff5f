/*
 * Hosts the match flow in R.id.container. The chooser is shown at start and is replaced by the
 * report for a pair when showReport is called. The back button goes through onBackPressed, so from
 * the report it pops the back stack entry and returns to the chooser.
 */
package com.midanor.samvat.kundali.ui.matchprofile;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.midanor.samvat.kundali.data.local.models.Profile;
import com.midanor.samvat.kundali.ui.BaseKundaliActivity;
import com.midanor.samvat.samvat.databinding.ActivityMatchProfileBinding;
import com.samvat.odiacalander.R;

/**
 * Match-making host, started from the kundali dashboard: first the choice of the two profiles
 * (ChooseProfilesFragment), then the report tabs for that pair (MatchReportFragment).
 */
public class MatchProfileActivity extends BaseKundaliActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityMatchProfileBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_match_profile);
        binding.backButton.setOnClickListener(view -> onBackPressed());
        // Runs only on a fresh start. After recreation the fragment manager restores its own
        // fragments, and replacing here would swap the restored chooser and its picks for an empty
        // one.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, new ChooseProfilesFragment())
                    .commit();
        }
    }

    public void showReport(Profile male, Profile female) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, MatchReportFragment.newInstance(male, female))
                .addToBackStack(null)
                .commit();
    }
}
