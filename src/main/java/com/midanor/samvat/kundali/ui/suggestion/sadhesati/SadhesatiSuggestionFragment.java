/*
 * Shows a Sadhesati suggestion. The view is inflated through data binding and a plain string list
 * adapter is attached for the remedies. Then the shared view model's Sadhesati LiveData is
 * observed before a fetch is requested. Each emitted suggestion hides the loader, is bound to the
 * layout, and replaces the remedy list when it carries remedies.
 */
package com.midanor.samvat.kundali.ui.suggestion.sadhesati;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.midanor.samvat.kundali.data.network.models.response.SadhesatiSuggestion;
import com.midanor.samvat.samvat.databinding.SadhesatiSuggestionBinding;

import java.util.List;

/**
 * A simple [Fragment] subclass.
 * Use the [SadhesatiSuggestionFragment.Companion.newInstance] factory method to
 * create an instance of this fragment.
 */
public final class SadhesatiSuggestionFragment extends BaseSuggestionFragment {

    public static final Companion Companion = new Companion();

    /**
     * Set in onCreateView and read by initAdapter and loadSuggestion, so both need the view to
     * exist first.
     */
    private SadhesatiSuggestionBinding binding;
    private ArrayAdapter<String> remedyAdapter;

    public SadhesatiSuggestionFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = SadhesatiSuggestionBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter must exist before loadSuggestion, since the observer writes into it.
        initAdapter();
        loadSuggestion();
    }

    private void initAdapter() {
        remedyAdapter = new ArrayAdapter<>(requireContext(),
                android.R.layout.simple_list_item_1,
                android.R.id.text1);
        binding.remediesList.setAdapter(remedyAdapter);
    }

    public void loadSuggestion() {
        showLoader(binding.loader);
        // Observing with the view's lifecycle owner stops updates once the view is destroyed. The
        // observer is added before the fetch so the fetched value reaches it.
        getViewModel()
                .getSadhesatiLiveData()
                .observe(getViewLifecycleOwner(), suggestion -> {
                    // The loader is hidden on every emission, null included, and the suggestion is
                    // bound even when it is null.
                    hideLoader(binding.loader);

                    binding.setSuggestion(suggestion);
                    binding.executePendingBindings();

                    if (suggestion != null) {
                        List<String> remedies = suggestion.getRemedies();
                        if (remedies != null) {
                            // Replaced, not appended: a held value and a fetched one may both arrive.
                            remedyAdapter.clear();
                            remedyAdapter.addAll(remedies);
                        }
                    }
                    remedyAdapter.notifyDataSetChanged();
                });
        getViewModel().fetchSadhesatiSuggestion();
    }

    public static final class Companion {

        private Companion() {
        }

        /**
         * Creates the fragment with an empty argument bundle attached.
         */
        public final SadhesatiSuggestionFragment newInstance() {
            SadhesatiSuggestionFragment fragment = new SadhesatiSuggestionFragment();
            Bundle args = new Bundle();
            fragment.setArguments(args);
            return fragment;
        }
    }

}
