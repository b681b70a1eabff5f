/*
 * Shows astro details for a pair of profiles. The companion factory stores both profiles as
 * fragment arguments, and onCreateView inflates the layout binding. onViewCreated then calls
 * loadData, which shows the loader, observes the view model's astro details and binds each emitted
 * value. It then asks the view model to load the details for the stored pair.
 */
package com.midanor.samvat.kundali.ui.matchprofile.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.midanor.samvat.kundali.data.local.models.Profile;
import com.midanor.samvat.samvat.databinding.AstroDetailsBinding;

public final class MatchAstroFragment extends MatchBaseFragment {

    public static final Companion Companion = new Companion();

    private AstroDetailsBinding binding;

    public static final class Companion {
        private Companion() {
        }

        /**
         * Both profiles go into the arguments bundle, so getFirstProfile and getSecondProfile can
         * read them back in loadData.
         */
        public final MatchAstroFragment newInstance(Profile male, Profile female) {
            MatchAstroFragment fragment = new MatchAstroFragment();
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
        this.binding = AstroDetailsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadData();
    }

    public void loadData() {
        showLoader(binding.loader);
        // The observer is registered before the load request so the request's result reaches it.
        // It is tied to the view lifecycle, so each new view registers it again here.
        getViewModel().getAstroDetails().observe(getViewLifecycleOwner(), it -> {
            hideLoader(binding.loader);
            binding.setDetails(it);
            binding.executePendingBindings();
        });
        // If either profile is null, nothing is requested and this method never hides the loader.
        // When both are present, the second profile is passed first.
        Profile male = getFirstProfile();
        if (male != null) {
            Profile female = getSecondProfile();
            if (female != null) {
                getViewModel().loadAstroDetails(female, male);
            }
        }
    }

}
