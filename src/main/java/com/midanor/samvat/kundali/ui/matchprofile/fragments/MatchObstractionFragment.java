/*
 * Shows obstraction data for a profile pair. The companion factory stores both profiles as
 * arguments, onCreateView inflates the binding, and onViewCreated triggers loadData. loadData
 * shows the loader and attaches a view-lifecycle observer to the view model's obstraction data.
 * Only then does it request the data for the pair. The observer then updates the binding on each
 * value.
 */
package com.midanor.samvat.kundali.ui.matchprofile.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.midanor.samvat.kundali.data.local.models.Profile;
import com.midanor.samvat.samvat.databinding.ObstractionBinding;

public final class MatchObstractionFragment extends MatchBaseFragment {

    public static final Companion Companion = new Companion();

    private ObstractionBinding binding;

    public static final class Companion {
        private Companion() {
        }

        public final MatchObstractionFragment newInstance(Profile male, Profile female) {
            MatchObstractionFragment fragment = new MatchObstractionFragment();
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
        this.binding = ObstractionBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadData();
    }

    public void loadData() {
        showLoader(binding.loader);
        // On each emission the loader is hidden, and the value is bound before invalidateAll() and
        // executePendingBindings() are called.
        getViewModel().getObstraction().observe(getViewLifecycleOwner(), it -> {
            hideLoader(binding.loader);
            binding.setObstraction(it);
            // invalidateAll marks every binding expression as dirty, so all views are refreshed
            // from the new value, not only those tied to fields that changed.
            binding.invalidateAll();
            binding.executePendingBindings();
        });
        // With either profile null no request is sent, and the loader shown at the top of this
        // method stays visible. When both exist, the second profile goes first in the call.
        Profile female = getSecondProfile();
        if (female != null) {
            Profile male = getFirstProfile();
            if (male != null) {
                getViewModel().loadObstraction(female, male);
            }
        }
    }

}
