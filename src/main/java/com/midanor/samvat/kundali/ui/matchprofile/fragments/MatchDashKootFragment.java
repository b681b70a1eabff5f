/*
 * Shows the dash koot details for the profile pair stored in the fragment arguments. The companion
 * factory attaches the pair, and onCreateView inflates the binding that loadData later fills. In
 * loadData, the loader is shown and an observer on the view model's dash koot data is registered.
 * Only then is the load requested, and each emission hides the loader and binds the value.
 */
package com.midanor.samvat.kundali.ui.matchprofile.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.midanor.samvat.kundali.data.local.models.Profile;
import com.midanor.samvat.samvat.databinding.DashKootBinding;

public final class MatchDashKootFragment extends MatchBaseFragment {

    public static final Companion Companion = new Companion();

    private DashKootBinding binding;

    public static final class Companion {
        private Companion() {
        }

        public final MatchDashKootFragment newInstance(Profile male, Profile female) {
            MatchDashKootFragment fragment = new MatchDashKootFragment();
            fragment.setArguments(Args.create(male, female));
            return fragment;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = DashKootBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadData();
    }

    public void loadData() {
        showLoader(binding.loader);
        // The observer is bound to the view lifecycle owner, so it stops receiving values once
        // this view is destroyed.
        getViewModel().getDashKootDetails().observe(getViewLifecycleOwner(), it -> {
            hideLoader(binding.loader);
            binding.setDetails(it);
            binding.executePendingBindings();
        });
        // Both profiles must be non-null to request a load, and the second profile is the first
        // argument. With a missing profile, the loader shown above stays up.
        Profile female = getSecondProfile();
        if (female != null) {
            Profile male = getFirstProfile();
            if (male != null) {
                getViewModel().loadDashKootDetails(female, male);
            }
        }
    }

}
