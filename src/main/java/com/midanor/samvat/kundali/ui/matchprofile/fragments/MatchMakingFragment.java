/*
 * Shows match-making details for two profiles held in the fragment arguments. The factory attaches
 * the pair, and onCreateView creates the binding used by loadData. loadData first shows the loader
 * and observes the view model's match-making data. After that, it asks the view model to load that
 * data for the pair, and each emitted value replaces the loader with the bound details.
 */
package com.midanor.samvat.kundali.ui.matchprofile.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.midanor.samvat.kundali.data.local.models.Profile;
import com.midanor.samvat.samvat.databinding.MatchMakingBinding;

public final class MatchMakingFragment extends MatchBaseFragment {

    public static final Companion Companion = new Companion();

    private MatchMakingBinding binding;

    public static final class Companion {
        private Companion() {
        }

        public final MatchMakingFragment newInstance(Profile male, Profile female) {
            MatchMakingFragment fragment = new MatchMakingFragment();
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
        this.binding = MatchMakingBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadData();
    }

    public void loadData() {
        showLoader(binding.loader);
        // The observer is scoped to the view lifecycle, so a recreated view gets a fresh observer
        // from its own onViewCreated call.
        getViewModel().getMatchMakingDetails().observe(getViewLifecycleOwner(), it -> {
            hideLoader(binding.loader);
            binding.setDetails(it);
            binding.executePendingBindings();
        });
        // A null profile on either side skips the request, leaving the loader visible. Otherwise
        // the second profile is passed before the first.
        Profile female = getSecondProfile();
        if (female != null) {
            Profile male = getFirstProfile();
            if (male != null) {
                getViewModel().loadMatchMakingDetails(female, male);
            }
        }
    }

}
