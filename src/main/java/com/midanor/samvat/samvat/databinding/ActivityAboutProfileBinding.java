/*
 * Binds the about-profile layout by looking up the toolbar and a text view once. setProfile then
 * fills that text from one Profile through a single formatted string resource.
 */
package com.midanor.samvat.samvat.databinding;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.midanor.samvat.kundali.data.local.models.Profile;
import com.samvat.odiacalander.R;

/** activity_about_profile: one profile's birth details. */
public class ActivityAboutProfileBinding extends ViewDataBinding {
    public final View toolbar;
    public final TextView aboutText;

    public ActivityAboutProfileBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        toolbar = root.findViewById(R.id.toolbar);
        aboutText = root.findViewById(R.id.about_text);
    }

    /**
     * Needs a non-null profile. Gender shows the female string only when it equals "female"
     * exactly, so null or any other value reads as male. The remaining fields fill
     * about_profile_text in the order shown.
     */
    public void setProfile(Profile profile) {
        Context context = aboutText.getContext();
        aboutText.setText(context.getString(R.string.about_profile_text, profile.name,
                context.getString("female".equals(profile.gender) ? R.string.gender_female : R.string.gender_male),
                profile.getBirthDateTime(), profile.place, profile.latitude, profile.longitude, profile.timezone));
    }
}
