/*
 * Binds one profile card for match making: a label, the chosen profile's name and a choose button.
 * Each setter stores its value and updates only its own text view.
 */
package com.midanor.samvat.samvat.databinding;

import android.view.*;
import android.widget.*;

import androidx.databinding.*;

import com.midanor.samvat.kundali.data.local.models.Profile;
import com.samvat.odiacalander.R;

public class FragmentMatchProfileBinding extends ViewDataBinding {
    public final TextView label;
    public final TextView name;
    public final Button chooseButton;
    protected String mLabel;
    protected Profile mProfile;

    public FragmentMatchProfileBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        label = root.findViewById(R.id.label);
        name = root.findViewById(R.id.name);
        chooseButton = root.findViewById(R.id.choose_button);
    }

    public void setLabel(String value) {
        mLabel = value;
        label.setText(value);
    }

    public void setProfile(Profile value) {
        mProfile = value;
        // A null profile shows the match_no_profile text instead of clearing the name, so an empty
        // card still prompts the user to choose.
        name.setText(value == null ? getRoot().getContext().getString(R.string.match_no_profile) : value.getName());
    }
}
