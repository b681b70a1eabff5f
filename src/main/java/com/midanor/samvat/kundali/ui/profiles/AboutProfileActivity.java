/*
 * Binds the passed profile into the layout once in onCreate; nothing here edits or saves it.
 */
package com.midanor.samvat.kundali.ui.profiles;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.midanor.samvat.kundali.ui.BaseKundaliActivity;
import com.midanor.samvat.samvat.databinding.ActivityAboutProfileBinding;
import com.samvat.odiacalander.R;

/** The birth details of the profile passed as the Parcelable extra "profile". */
public class AboutProfileActivity extends BaseKundaliActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityAboutProfileBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_about_profile);
        setupToolbar(binding.toolbar, R.string.about_profile);
        // getParcelableExtra returns null when the extra is missing, and that null is what gets
        // bound.
        binding.setProfile(getIntent().getParcelableExtra("profile"));
    }
}
