/*
 * Shows the match percentage for two profiles taken from the fragment arguments. newInstance
 * attaches the pair, and onCreateView inflates the percentage binding. onViewCreated calls
 * loadData, which shows the loader and observes the view model's percentage. It then requests the
 * percentage for the pair, and each emitted value hides the loader and is bound as the layout's
 * percentage.
 */
package com.midanor.samvat.kundali.ui.matchprofile.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.midanor.samvat.kundali.data.local.models.Profile;
import com.midanor.samvat.samvat.databinding.PercentageBinding;

public final class MatchPercentageFragment extends MatchBaseFragment {

    public static final Companion Companion = new Companion();

    private PercentageBinding binding;

    public static final class Companion {
        private Companion() {
        }

        public final MatchPercentageFragment newInstance(Profile male, Profile female) {
            MatchPercentageFragment fragment = new MatchPercentageFragment();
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
        this.binding = PercentageBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadData();
    }

    public void loadData() {
        showLoader(binding.loader);
        // The observer is added before the request and tied to the view lifecycle, so a result
        // produced by the load below reaches the binding while this view exists.
        getViewModel().getMatchPercentage().observe(getViewLifecycleOwner(), it -> {
            hideLoader(binding.loader);
            binding.setPercentage(it);
            binding.executePendingBindings();
        });
        // The load is requested only when both profiles are non-null, with the second profile as
        // the first argument. Otherwise the loader is never hidden by this method.
        Profile female = getSecondProfile();
        if (female != null) {
            Profile male = getFirstProfile();
            if (male != null) {
                getViewModel().loadMatchPercentage(female, male);
            }
        }
    }
}
