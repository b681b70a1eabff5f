/*
 * Edits one Profile object in place and binds it to the form again after each change. The date
 * picker, the time picker and the place result each copy the typed name and gender into the
 * profile through readForm before they set their own fields and rebind. Saving checks the name and
 * place, then passes the profile to ProfileViewModel, whose saved signal finishes the activity.
 */
package com.midanor.samvat.kundali.ui.profiles;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.midanor.samvat.base.viewmodel.BaseViewModelFactory;
import com.midanor.samvat.kundali.data.local.models.Profile;
import com.midanor.samvat.kundali.ui.BaseKundaliActivity;
import com.midanor.samvat.samvat.databinding.ActivityAddProfileBinding;
import com.samvat.odiacalander.R;

import java.util.Calendar;

/**
 * Adds a profile, or edits the one passed as the Parcelable extra "profile": name, gender, birth date,
 * time and place (PlaceSearchActivity). Saving stores it on the device and closes the screen.
 */
public class AddProfileActivity extends BaseKundaliActivity {
    /**
     * The request code that onActivityResult checks to recognise the place search result.
     */
    static final int PLACE_REQUEST = 11;
    private ActivityAddProfileBinding binding;
    private Profile profile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_profile);
        profile = getIntent().getParcelableExtra("profile");
        // A new profile starts at the current date and time. Calendar.MONTH counts from 0, so
        // March reads as 2 and is stored as 3.
        if (profile == null) {
            Calendar now = Calendar.getInstance();
            profile = new Profile();
            profile.day = now.get(Calendar.DAY_OF_MONTH);
            profile.month = now.get(Calendar.MONTH) + 1;
            profile.year = now.get(Calendar.YEAR);
            profile.hour = now.get(Calendar.HOUR_OF_DAY);
            profile.minute = now.get(Calendar.MINUTE);
        }
        setupToolbar(binding.toolbar, profile.id == 0 ? R.string.add_profile : R.string.edit_profile_title);
        binding.setProfile(profile);
        ProfileViewModel viewModel = new ViewModelProvider(this, new BaseViewModelFactory(ProfileViewModelProvider.INSTANCE)).get(ProfileViewModel.class);
        viewModel.getSavedLiveData().observe(this, saved -> finish());
        binding.birthDate.setOnClickListener(v -> new DatePickerDialog(this, (picker, year, month, day) -> {
            readForm();
            profile.year = year;
            // The picker's month also counts from 0, so the dialog opens with the month minus 1
            // and a March pick of 2 is stored as 3.
            profile.month = month + 1;
            profile.day = day;
            binding.setProfile(profile);
        }, profile.year, profile.month - 1, profile.day).show());
        // The true argument gives a 24-hour picker, which matches the 0 to 23 range of HOUR_OF_DAY
        // in the stored hour.
        binding.birthTime.setOnClickListener(v -> new TimePickerDialog(this, (picker, hour, minute) -> {
            readForm();
            profile.hour = hour;
            profile.minute = minute;
            binding.setProfile(profile);
        }, profile.hour, profile.minute, true).show());
        binding.birthPlace.setOnClickListener(v -> startActivityForResult(new Intent(this, PlaceSearchActivity.class), PLACE_REQUEST));
        binding.saveButton.setOnClickListener(v -> {
            readForm();
            // readForm trims the name, so a name made only of spaces counts as empty. A profile
            // with no place chosen through the search is also refused.
            if (profile.name.isEmpty() || profile.place == null) {
                Toast.makeText(this, R.string.profile_incomplete, Toast.LENGTH_SHORT).show();
            } else {
                viewModel.saveProfile(profile);
            }
        });
    }

    private void readForm() {
        profile.name = binding.nameInput.getText().toString().trim();
        // Any state other than the female button being checked, including nothing checked, stores
        // "male".
        profile.gender = binding.female.isChecked() ? "female" : "male";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PLACE_REQUEST && resultCode == RESULT_OK) {
            readForm();
            profile.place = data.getStringExtra(PlaceSearchActivity.PLACE);
            // Missing extras fall back to 0, so that value is stored for any coordinate or time
            // zone the result lacks.
            profile.latitude = data.getDoubleExtra(PlaceSearchActivity.LATITUDE, 0);
            profile.longitude = data.getDoubleExtra(PlaceSearchActivity.LONGITUDE, 0);
            profile.timezone = data.getDoubleExtra(PlaceSearchActivity.TIMEZONE, 0);
            binding.setProfile(profile);
        }
    }
}
