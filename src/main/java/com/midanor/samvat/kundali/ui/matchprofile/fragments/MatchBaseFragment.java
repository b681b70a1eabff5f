package com.midanor.samvat.kundali.ui.matchprofile.fragments;

import android.os.Bundle;

import com.midanor.samvat.kundali.data.local.models.Profile;

/**
 * Base of the Match* report tabs: the first profile is the male, the second the female, both read
 * by MatchProfileBaseFragment from the arguments that Args.create makes.
 */
public abstract class MatchBaseFragment extends MatchProfileBaseFragment {

    public static final class Args {
        private Args() {
        }

        public static Bundle create(Profile male, Profile female) {
            return FACTORY.createArguments(male, female);
        }
    }

    public Profile getFirstProfile() {
        return getMale();
    }

    public Profile getSecondProfile() {
        return getFemale();
    }
}
