/*
 * Displays a static custom-match layout with no data binding, view model request or loader. The
 * base class still reads both profiles from the arguments in onCreate and registers its error
 * observer, but nothing here reads them.
 */
package com.midanor.samvat.kundali.ui.matchprofile.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.midanor.samvat.kundali.data.local.models.Profile;
import com.samvat.odiacalander.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CustomMatchFragment extends MatchProfileBaseFragment {

    public static final Factory Companion = new Factory(null);

    public static final class Factory {

        private Factory() {
        }

        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final CustomMatchFragment newInstance(Profile male, Profile female) {
            Intrinsics.checkNotNullParameter(male, "male");
            Intrinsics.checkNotNullParameter(female, "female");
            CustomMatchFragment customMatchFragment = new CustomMatchFragment();
            customMatchFragment.setArguments(FACTORY.createArguments(male, female));
            return customMatchFragment;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflated with attachToRoot false, because the fragment manager adds the returned view to
        // the container itself.
        return layoutInflater.inflate(R.layout.fragment_custom_match, viewGroup, false);
    }
}
