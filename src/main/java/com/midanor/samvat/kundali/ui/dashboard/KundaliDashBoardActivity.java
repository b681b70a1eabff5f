/*
 * Runs the kundali home, where a ProfileViewModel supplies the current profile. That profile is
 * mirrored into the field current and into the layout binding, and the entry buttons route by it.
 * Entries that need a profile open the add-profile form while current is null. onResume asks the
 * view model to fetch the current profile again, so a profile added or chosen on another screen
 * shows once this one returns.
 */
package com.midanor.samvat.kundali.ui.dashboard;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.midanor.samvat.base.viewmodel.BaseViewModelFactory;
import com.midanor.samvat.kundali.data.local.models.Profile;
import com.midanor.samvat.kundali.ui.BaseKundaliActivity;
import com.midanor.samvat.kundali.ui.KundaliViewModelProvider;
import com.midanor.samvat.kundali.ui.horosocopedosha.HoroscopeDoshaActivity;
import com.midanor.samvat.kundali.ui.matchprofile.MatchProfileActivity;
import com.midanor.samvat.kundali.ui.profiles.AboutProfileActivity;
import com.midanor.samvat.kundali.ui.profiles.AddProfileActivity;
import com.midanor.samvat.kundali.ui.profiles.ProfileListingActivity;
import com.midanor.samvat.kundali.ui.profiles.ProfileSelectionDialog;
import com.midanor.samvat.kundali.ui.profiles.ProfileViewModel;
import com.midanor.samvat.kundali.ui.suggestion.SuggestionActivity;
import com.midanor.samvat.samvat.databinding.FragmentKundaliDashBoardBinding;
import com.samvat.odiacalander.R;

/**
 * The kundali home (opened from MainActivity behind its purchase / reward gate): the current profile,
 * which the suggestion and dosha screens work on, and the entries to match-making, suggestions and
 * remedies, horoscope doshas and the saved profiles.
 */
public class KundaliDashBoardActivity extends BaseKundaliActivity {
    private FragmentKundaliDashBoardBinding binding;
    private ProfileViewModel viewModel;
    private Profile current;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.fragment_kundali_dash_board);
        setupToolbar(binding.toolbar, R.string.kundali);
        // The factory is given the provider function, so a new ProfileViewModel is built only when
        // this activity has none yet; after rotation the existing one is returned.
        viewModel = new ViewModelProvider(this,
                new BaseViewModelFactory(KundaliViewModelProvider.INSTANCE::provideProvideProfileVewModel)).get(ProfileViewModel.class);
        viewModel.getCurrentProfileLiveData().observe(this, profile -> {
            current = profile;
            binding.setProfile(profile);
        });
        // With no profile yet the button opens the form; otherwise the selection dialog passes the
        // chosen profile to setCurrentProfile on the view model.
        binding.changeProfile.setOnClickListener(v -> {
            if (current == null) {
                startActivity(new Intent(this, AddProfileActivity.class));
            } else {
                ProfileSelectionDialog dialog = ProfileSelectionDialog.factory.newInstance();
                dialog.setListener(viewModel::setCurrentProfile);
                dialog.show(getSupportFragmentManager(), "profiles");
            }
        });
        binding.profileCard.setOnClickListener(v -> {
            // A tap before any profile is loaded does nothing; otherwise the profile goes to the
            // about screen under the extra key profile.
            if (current != null) {
                startActivity(new Intent(this, AboutProfileActivity.class).putExtra("profile", current));
            }
        });
        // Match-making and the profile list open whether or not a current profile exists.
        binding.matchMaking.setOnClickListener(v -> startActivity(new Intent(this, MatchProfileActivity.class)));
        binding.suggestions.setOnClickListener(v -> startForProfile(SuggestionActivity.class));
        binding.horoscopeDosha.setOnClickListener(v -> startForProfile(HoroscopeDoshaActivity.class));
        binding.profiles.setOnClickListener(v -> startActivity(new Intent(this, ProfileListingActivity.class)));
    }

    /** Screens of the current profile; with no profile yet, the profile form first. */
    private void startForProfile(Class<?> screen) {
        startActivity(new Intent(this, current == null ? AddProfileActivity.class : screen));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetching on every resume, including the first one after onCreate, keeps current in
        // step with changes made on screens opened from here.
        viewModel.fetchCurrentProfile();
    }
}
