/*
 * Shows a detailed report for the stored profile pair. newInstance puts both profiles into the
 * arguments, and onCreateView inflates the report binding. onViewCreated runs loadData, which
 * shows the loader and observes the view model's report. It then requests that report for the
 * pair, and each emitted report hides the loader and is bound as the layout's report.
 */
package com.midanor.samvat.kundali.ui.matchprofile.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.midanor.samvat.kundali.data.local.models.Profile;
import com.midanor.samvat.samvat.databinding.DetailReportBinding;

public final class MatchDetailFragment extends MatchBaseFragment {

    public static final Companion Companion = new Companion();

    private DetailReportBinding binding;

    public static final class Companion {
        private Companion() {
        }

        public final MatchDetailFragment newInstance(Profile male, Profile female) {
            MatchDetailFragment fragment = new MatchDetailFragment();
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
        this.binding = DetailReportBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadData();
    }

    public void loadData() {
        showLoader(binding.loader);
        // Registering before the request below means the observer is already attached when the
        // view model produces a result for it.
        getViewModel().getDetailReport().observe(getViewLifecycleOwner(), it -> {
            hideLoader(binding.loader);
            // The bound value is set as the report, and executePendingBindings pushes it to the
            // views at once instead of on the next frame.
            binding.setReport(it);
            binding.executePendingBindings();
        });
        // No request is made unless both profiles are non-null, and the second profile is passed
        // as the first argument.
        Profile female = getSecondProfile();
        if (female != null) {
            Profile male = getFirstProfile();
            if (male != null) {
                getViewModel().loadDetailReport(female, male);
            }
        }
    }

}
