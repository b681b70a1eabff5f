/*
 * Binds one saved profile row: the name in one text, and the birth date-time and place joined by a
 * comma in the other. The edit and delete buttons get their listeners outside this class.
 */
package com.midanor.samvat.samvat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.midanor.samvat.kundali.data.local.models.Profile;
import com.samvat.odiacalander.R;

/** profile_search_item: one saved profile, with edit and delete. */
public class ProfileSearchItemBinding extends ViewDataBinding {
    public final TextView profileName;
    public final TextView profileDetails;
    public final Button editProfile;
    public final Button deleteProfile;

    public ProfileSearchItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        profileName = root.findViewById(R.id.profile_name);
        profileDetails = root.findViewById(R.id.profile_details);
        editProfile = root.findViewById(R.id.edit_profile);
        deleteProfile = root.findViewById(R.id.delete_profile);
    }

    public static ProfileSearchItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.profile_search_item, parent, attachToParent);
    }

    /**
     * profile must be non-null. name and place are read as fields, while the date-time comes
     * through getBirthDateTime().
     */
    public void setProfile(Profile profile) {
        profileName.setText(profile.name);
        // A date-time D and a place P give "D, P". A null place shows as the word null, because
        // string concatenation turns null into "null".
        profileDetails.setText(profile.getBirthDateTime() + ", " + profile.place);
    }
}
