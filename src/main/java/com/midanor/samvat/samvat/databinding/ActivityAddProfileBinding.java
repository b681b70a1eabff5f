/*
 * Holds the views of the profile form and can prefill them from a saved Profile, writing its name,
 * gender, birth date, birth time and place into the inputs.
 */
package com.midanor.samvat.samvat.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.midanor.samvat.kundali.data.local.models.Profile;
import com.samvat.odiacalander.R;

import java.util.Locale;

/** activity_add_profile: the profile form. */
public class ActivityAddProfileBinding extends ViewDataBinding {
    public final View toolbar;
    public final EditText nameInput;
    public final RadioButton male;
    public final RadioButton female;
    public final Button birthDate;
    public final Button birthTime;
    public final Button birthPlace;
    public final Button saveButton;

    public ActivityAddProfileBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        toolbar = root.findViewById(R.id.toolbar);
        nameInput = root.findViewById(R.id.name_input);
        male = root.findViewById(R.id.male);
        female = root.findViewById(R.id.female);
        birthDate = root.findViewById(R.id.birth_date);
        birthTime = root.findViewById(R.id.birth_time);
        birthPlace = root.findViewById(R.id.birth_place);
        saveButton = root.findViewById(R.id.save_button);
    }

    /**
     * Needs a non-null profile. Only the exact value "female" checks the female button, and
     * anything else, null included, checks male.
     */
    public void setProfile(Profile profile) {
        nameInput.setText(profile.name);
        ("female".equals(profile.gender) ? female : male).setChecked(true);
        // Locale.US keeps the digits ASCII, and the day comes first, so day 5, month 3, year 1990
        // shows as "05-03-1990".
        birthDate.setText(String.format(Locale.US, "%02d-%02d-%04d", profile.day, profile.month, profile.year));
        // Zero-padded to two digits each, so hour 7 and minute 4 show as "07:04".
        birthTime.setText(String.format(Locale.US, "%02d:%02d", profile.hour, profile.minute));
        // A null place leaves whatever text the button already shows.
        if (profile.place != null) {
            birthPlace.setText(profile.place);
        }
    }
}
