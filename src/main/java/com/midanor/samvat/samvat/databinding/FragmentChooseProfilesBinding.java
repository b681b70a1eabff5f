/*
 * Binds the profile-choosing screen: two nested FragmentMatchProfileBinding cards, one over the
 * male_card view and one over the female_card view, plus a match button. Labels and profiles are
 * set on each card through its own setters. The static inflate builds fragment_choose_profiles
 * into the given container.
 */
package com.midanor.samvat.samvat.databinding;

import android.view.*;
import android.widget.*;

import androidx.databinding.*;

import com.samvat.odiacalander.R;

public class FragmentChooseProfilesBinding extends ViewDataBinding {
    public final FragmentMatchProfileBinding maleCard;
    public final FragmentMatchProfileBinding femaleCard;
    public final Button matchButton;

    public FragmentChooseProfilesBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Each card binding shares this binding's component and works only on its own included
        // view, so the two cards never affect each other.
        maleCard = new FragmentMatchProfileBinding(bindingComponent, root.findViewById(R.id.male_card));
        femaleCard = new FragmentMatchProfileBinding(bindingComponent, root.findViewById(R.id.female_card));
        matchButton = root.findViewById(R.id.match_button);
    }

    public static FragmentChooseProfilesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_choose_profiles, root, attachToRoot);
    }
}
