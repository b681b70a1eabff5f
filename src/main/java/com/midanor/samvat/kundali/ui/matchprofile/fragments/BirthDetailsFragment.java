/*
 * Shows birth details for a matched pair, together with the two profiles themselves. onCreate
 * stores the male and female profiles from the arguments, onCreateView inflates and keeps the data
 * binding, and onViewCreated calls loadData. loadData shows the loader, observes the view model's
 * birth details with the view lifecycle and asks for them only when both profiles are set. Each
 * delivered value hides the loader and binds the result plus both profiles in one pass.
 */
package com.midanor.samvat.kundali.ui.matchprofile.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.midanor.samvat.kundali.data.local.models.Profile;
import com.midanor.samvat.kundali.data.network.models.response.MatchBirthDetails;
import com.midanor.samvat.samvat.databinding.FragmentBirthDetailsBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BirthDetailsFragment extends MatchProfileBaseFragment {

    public static final Factory Companion = new Factory(null);
    private FragmentBirthDetailsBinding binding;

    public static final class Factory {

        private Factory() {
        }

        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Throws if either profile is null. The bundle stores male under param1 and female under
         * param2, the keys that onCreate reads back.
         */
        public final BirthDetailsFragment newInstance(Profile male, Profile female) {
            Intrinsics.checkNotNullParameter(male, "male");
            Intrinsics.checkNotNullParameter(female, "female");
            BirthDetailsFragment birthDetailsFragment = new BirthDetailsFragment();
            birthDetailsFragment.setArguments(FACTORY.createArguments(male, female));
            return birthDetailsFragment;
        }
    }

    /**
     * Every read of the binding field is checked and throws if onCreateView has not run. The male
     * and female profiles are bound alongside the result, so the layout can show both profiles
     * next to the fetched details.
     */
    private static final void showBirthDetails(BirthDetailsFragment fragment, MatchBirthDetails matchBirthDetails) {
        FragmentBirthDetailsBinding binding1 = fragment.binding;
        if (binding1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        } else {
            LinearLayout linearLayout = binding1.loader;
            fragment.hideLoader(linearLayout);
            FragmentBirthDetailsBinding binding2 = fragment.binding;
            if (binding2 != null) {
                binding2.setBirthDetails(matchBirthDetails);
                FragmentBirthDetailsBinding binding3 = fragment.binding;
                if (binding3 != null) {
                    binding3.setMale(fragment.getMale());
                    FragmentBirthDetailsBinding binding4 = fragment.binding;
                    if (binding4 != null) {
                        binding4.setFemale(fragment.getFemale());
                        FragmentBirthDetailsBinding binding5 = fragment.binding;
                        if (binding5 != null) {
                            // Applies the three pending variable changes now rather than on the
                            // next frame.
                            binding5.executePendingBindings();
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Reads the same keys the base onCreate has just read and stores them through the
            // setters; getParcelable yields null when a key is missing.
            setMale(arguments.getParcelable("param1"));
            setFemale(arguments.getParcelable("param2"));
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        FragmentBirthDetailsBinding inflated = FragmentBirthDetailsBinding.inflate(layoutInflater, viewGroup, false);
        // Kept in the field for loadData and showBirthDetails. The null branch throws rather than
        // returning a view.
        this.binding = inflated;
        if (inflated != null) {
            return inflated.getRoot();
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        loadData();
    }

    public void loadData() {
        FragmentBirthDetailsBinding currentBinding = this.binding;
        if (currentBinding != null) {
            LinearLayout linearLayout = currentBinding.loader;
            showLoader(linearLayout);
            // Registered before the fetch starts. With the view lifecycle owner, the observer is
            // dropped when the view is destroyed, and a recreated view gets the latest value
            // again.
            getViewModel().getBirthDetails().observe(getViewLifecycleOwner(), details -> showBirthDetails(this, details));
            Profile female = getFemale();
            // The fetch runs only when both profiles exist. Otherwise the method returns with the
            // loader still shown.
            if (female != null) {
                Profile male = getMale();
                if (male != null) {
                    getViewModel().fetchBirthDetails(male, female);
                    return;
                }
                return;
            }
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
