/*
 * Displays a rudraksha suggestion. onCreateView inflates the binding, and onViewCreated calls
 * loadRudrakshaSuggestion. That method shows the loader, observes the view model's rudraksha
 * LiveData with the view lifecycle and requests a fetch. Each result hides the loader and is bound
 * into the layout.
 */
package com.midanor.samvat.kundali.ui.suggestion.sadhesati;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.midanor.samvat.kundali.data.network.models.response.RudhrakshaSuggestion;
import com.midanor.samvat.samvat.databinding.RudrakshaSuggestionBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class RudrakshaSuggestionFragment extends BaseSuggestionFragment {
    public static final Factory FACTORY = new Factory(null);
    private RudrakshaSuggestionBinding binding;

    private final void prepareView() {
    }

    /**
     * Runs for each rudraksha emission. executePendingBindings applies the suggestion immediately
     * instead of on the next frame.
     */
    private static final void onRudrakshaLoaded( RudrakshaSuggestionFragment fragment,  RudhrakshaSuggestion it ) {
        RudrakshaSuggestionBinding rudrakshaBinding = fragment.binding;

        LinearLayout loader = rudrakshaBinding.loader;
        fragment.hideLoader(loader);

           rudrakshaBinding.setSuggestion(it);
           rudrakshaBinding.executePendingBindings();
    }

    public final void loadRudrakshaSuggestion() {
        RudrakshaSuggestionBinding rudrakshaBinding = this.binding;


        LinearLayout loader = rudrakshaBinding.loader;
        this.showLoader(loader);
        // Tied to the view lifecycle, so updates stop when the view is destroyed and resume
        // against the new binding after recreation.
        this.getViewModel().getRudrakshaLiveData().observe(getViewLifecycleOwner(), suggestion -> onRudrakshaLoaded(this, suggestion));
        this.getViewModel().fetchRudrakshaSuggestion();
    }

    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView( LayoutInflater inflater,  ViewGroup container,  Bundle savedInstanceState) {
        RudrakshaSuggestionBinding rudrakshaBinding = RudrakshaSuggestionBinding.inflate(inflater, container, false);
        // Kept in a field because the loader and setSuggestion are reached through it from
        // loadRudrakshaSuggestion and the static callback.
        this.binding = rudrakshaBinding;

        return rudrakshaBinding.getRoot();
    }

    @Override
    public void onViewCreated( View view,  Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.prepareView();
        this.loadRudrakshaSuggestion();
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
       public final RudrakshaSuggestionFragment newInstance() {
           RudrakshaSuggestionFragment fragment = new RudrakshaSuggestionFragment();
            Bundle bundle = new Bundle();
            fragment.setArguments(bundle);
            return fragment;
        }
    }
}
