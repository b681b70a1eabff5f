/*
 * Shows the saved profiles in a list and routes each row action. Adding and editing open
 * AddProfileActivity, a tap opens AboutProfileActivity, and deleting goes through a yes/no dialog
 * to ProfileViewModel. The list itself lives in the view model's profilesLiveData, which this
 * screen observes and reloads on every resume.
 */
package com.midanor.samvat.kundali.ui.profiles;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.midanor.samvat.base.viewmodel.BaseViewModelFactory;
import com.midanor.samvat.kundali.data.local.models.Profile;
import com.midanor.samvat.kundali.ui.BaseKundaliActivity;
import com.midanor.samvat.kundali.ui.adapter.ProfileAdapter;
import com.midanor.samvat.samvat.databinding.ActivityProfileListingBinding;
import com.midanor.samvat.utills.Utility;
import com.samvat.odiacalander.R;

import java.util.ArrayList;

/** The saved profiles: add, edit, delete (after confirming), and a tap shows the profile. */
public class ProfileListingActivity extends BaseKundaliActivity implements ProfileAdapter.ProfileAdapterListener {
    private ProfileViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityProfileListingBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_profile_listing);
        setupToolbar(binding.toolbar, R.string.profiles);
        // The factory supplies the ProfileViewModel, which ViewModelProvider keeps for this
        // activity across configuration changes.
        viewModel = new ViewModelProvider(this, new BaseViewModelFactory(ProfileViewModelProvider.INSTANCE)).get(ProfileViewModel.class);
        ProfileAdapter adapter = new ProfileAdapter(true);
        adapter.setListener(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        viewModel.getProfilesLiveData().observe(this, profiles -> {
            // The adapter gets its own copy of the posted list; the empty view shows only when no
            // profile is saved.
            adapter.setProfiles(new ArrayList<>(profiles));
            binding.emptyView.setVisibility(profiles.isEmpty() ? View.VISIBLE : View.GONE);
        });
        binding.addProfile.setOnClickListener(v -> startActivity(new Intent(this, AddProfileActivity.class)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here rather than once in onCreate picks up profiles added or edited in
        // AddProfileActivity when the user comes back to this screen.
        viewModel.fetchProfiles();
    }

    @Override
    public void onEditProfile(Profile profile) {
        startActivity(new Intent(this, AddProfileActivity.class).putExtra("profile", profile));
    }

    @Override
    public void onDeleteProfile(Profile profile) {
        Utility.takeConfirmation(new AlertDialog.Builder(this).create(), getString(R.string.delete_confirm),
                new Utility.ConfirmationDialogListner() {
                    @Override
                    public void onclickNo() {
                    }

                    @Override
                    public void onclickYes() {
                        // deleteProfile fetches the list again after the deletion, so the observer
                        // above updates both the rows and the empty view.
                        viewModel.deleteProfile(profile);
                    }
                });
    }

    @Override
    public void onProfileChosen(Profile profile) {
        // The chosen profile travels under the key "profile", the same key used for editing.
        startActivity(new Intent(this, AboutProfileActivity.class).putExtra("profile", profile));
    }
}
