/*
 * Displays gem suggestions. onCreateView inflates the binding, and onViewCreated calls
 * loadGemDetails. loadGemDetails shows the loader, observes the view model's gem LiveData with the
 * view lifecycle and requests a fetch. When details arrive, the loader is hidden and the details
 * are bound into the layout.
 */
package com.midanor.samvat.kundali.ui.suggestion.sadhesati;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.midanor.samvat.kundali.data.network.models.response.BasicGemDetails;
import com.midanor.samvat.samvat.databinding.GemSuggestionBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class GemSuggestionFragment extends BaseSuggestionFragment {
    public static final Factory FACTORY = new Factory(null);
    private GemSuggestionBinding binding;

    private final void prepareView() {
    }

    /**
     * Runs for each gem emission. executePendingBindings applies the new details immediately
     * instead of waiting for the next frame.
     */
    private static final void onGemDetailsLoaded( GemSuggestionFragment fragment,  BasicGemDetails basicGemDetails) {
        GemSuggestionBinding gemBinding = fragment.binding;

        LinearLayout loader = gemBinding.loader;
        fragment.hideLoader(loader);

           gemBinding.setDetails(basicGemDetails);
           gemBinding.executePendingBindings();
    }

    public final void loadGemDetails() {
        GemSuggestionBinding gemBinding = this.binding;

        LinearLayout loader = gemBinding.loader;
        this.showLoader(loader);
        // Tied to the view lifecycle, so updates stop when the view is destroyed and resume
        // against the new binding if the view is recreated.
        this.getViewModel().getGemLiveData().observe(getViewLifecycleOwner(), details -> onGemDetailsLoaded(this, details));
        this.getViewModel().fetchGemSuggestion();
    }

    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView( LayoutInflater inflater,  ViewGroup container, Bundle savedInstanceState) {

        GemSuggestionBinding gemBinding = GemSuggestionBinding.inflate(inflater, container, false);
        // Kept in a field because loadGemDetails and the static callback both read the loader and
        // set details through it.
        this.binding = gemBinding;

        return gemBinding.getRoot();
    }

    @Override
    public void onViewCreated( View view,  Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);
        this.prepareView();
        this.loadGemDetails();
    }

    public static final class Factory {
        private Factory() {
        }

        public Factory( DefaultConstructorMarker marker) {
            this();
        }

       /**
        * Creates a fragment with an empty argument bundle.
        */
       public final GemSuggestionFragment newInstance()
        {
            GemSuggestionFragment fragment = new GemSuggestionFragment();
             Bundle bundle = new Bundle();
            fragment.setArguments(bundle);
            return fragment;
        }
    }
}
