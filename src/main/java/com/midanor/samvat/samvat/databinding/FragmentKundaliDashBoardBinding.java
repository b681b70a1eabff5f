/*
 * Binds the kundali dashboard: the toolbar, the current profile card, and the buttons for profile
 * change, match making, suggestions, horoscope dosha and profiles. setProfile is the only method
 * that fills views: it swaps the card between a "no profile" state and a filled state. The button
 * text changes with the state so that the same button adds or changes a profile. Listeners are set
 * elsewhere.
 */
package com.midanor.samvat.samvat.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.midanor.samvat.kundali.data.local.models.Profile;
import com.samvat.odiacalander.R;

/** fragment_kundali_dash_board: the current profile and the kundali entries. */
public class FragmentKundaliDashBoardBinding extends ViewDataBinding {
    public final View toolbar;
    public final View profileCard;
    public final TextView currentProfileName;
    public final TextView currentProfileDetails;
    public final Button changeProfile;
    public final Button matchMaking;
    public final Button suggestions;
    public final Button horoscopeDosha;
    public final Button profiles;

    public FragmentKundaliDashBoardBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        toolbar = root.findViewById(R.id.toolbar);
        profileCard = root.findViewById(R.id.profile_card);
        currentProfileName = root.findViewById(R.id.current_profile_name);
        currentProfileDetails = root.findViewById(R.id.current_profile_details);
        changeProfile = root.findViewById(R.id.change_profile);
        matchMaking = root.findViewById(R.id.match_making);
        suggestions = root.findViewById(R.id.suggestions);
        horoscopeDosha = root.findViewById(R.id.horoscope_dosha);
        profiles = root.findViewById(R.id.profiles);
    }

    /** The current profile, or null: then the card asks for one. */
    public void setProfile(Profile profile) {
        // All three texts are set in both branches, so switching between the states leaves no
        // stale value behind.
        if (profile == null) {
            currentProfileName.setText(R.string.no_profiles);
            // The details are cleared here so that an earlier profile's birth data does not stay
            // under the "no profiles" name.
            currentProfileDetails.setText("");
            changeProfile.setText(R.string.add_profile);
        } else {
            currentProfileName.setText(profile.name);
            // The details line joins the birth date-time and the place with ", ", giving the form
            // "<birth date-time>, <place>".
            currentProfileDetails.setText(profile.getBirthDateTime() + ", " + profile.place);
            changeProfile.setText(R.string.change_profile);
        }
    }
}
