/*
 * Shows pooja suggestions: the whole result is bound to the layout, and its individual suggestions
 * are listed in a RecyclerView. onCreateView inflates the binding. onViewCreated sets up the list
 * with a PoojaSuggestionAdapter and loads suggestions. Loading shows the loader, observes the view
 * model's pooja LiveData with the view lifecycle and asks for a fetch. Each result hides the
 * loader, binds the object and hands its suggestion list to the adapter.
 */
package com.midanor.samvat.kundali.ui.suggestion.sadhesati;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.midanor.samvat.kundali.data.network.models.response.PoojaSuggesion;
import com.midanor.samvat.kundali.data.network.models.response.Suggestion;
import com.midanor.samvat.kundali.ui.adapter.PoojaSuggestionAdapter;
import com.midanor.samvat.samvat.databinding.PoojaSuggestionBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.ArrayList;

public final class PoojaSuggestionFragment extends BaseSuggestionFragment {
    public static final Factory FACTORY = new Factory(null);
    private PoojaSuggestionAdapter adapter;
    private PoojaSuggestionBinding binding;

    private final void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.getContext());
        PoojaSuggestionBinding poojaBinding = this.binding;

        poojaBinding.recyclerView.setLayoutManager(layoutManager);
        // The adapter must exist before any pooja result arrives, because onPoojaLoaded
        // dereferences fragment.adapter.
        this.adapter = new PoojaSuggestionAdapter();

        poojaBinding.recyclerView.setAdapter(this.adapter);
        this.loadPoojaSuggestions();
    }
    /**
     * Runs for each pooja emission on the main thread, as LiveData observers do.
     */
    private static final void onPoojaLoaded( PoojaSuggestionFragment fragment,  PoojaSuggesion poojaSuggesion) {
        PoojaSuggestionBinding poojaBinding = fragment.binding;

        LinearLayout loader = poojaBinding.loader;
        fragment.hideLoader(loader);

        poojaBinding.setSuggestion(poojaSuggesion);
        ArrayList<Suggestion> suggestions = poojaSuggesion.getSuggestions();
        // A null list leaves the adapter's previous suggestions in place.
        if (suggestions != null) {
            fragment.adapter.setSuggestions(suggestions);


        }


        // Called whether or not the list changed, so the RecyclerView always redraws after a
        // result.
        fragment.adapter.notifyDataSetChanged();
    }

    public final void loadPoojaSuggestions() {
        PoojaSuggestionBinding poojaBinding = this.binding;


        LinearLayout loader = poojaBinding.loader;
        this.showLoader(loader);
        // Tied to the view lifecycle, so updates stop when the view is destroyed.
        this.getViewModel().getPoojaLiveData().observe(getViewLifecycleOwner(), suggesion -> onPoojaLoaded(this, suggesion));
        this.getViewModel().fetchPoojaSuggestion();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView( LayoutInflater inflater,  ViewGroup container,  Bundle savedInstanceState) {
        PoojaSuggestionBinding poojaBinding = PoojaSuggestionBinding.inflate(inflater, container, false);
        // Kept in a field for setupRecyclerView, loadPoojaSuggestions and onPoojaLoaded.
        this.binding = poojaBinding;

        return poojaBinding.getRoot();
    }

    @Override
    public void onViewCreated( View view,  Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.setupRecyclerView();
        this.loadPoojaSuggestions();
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
        public final PoojaSuggestionFragment newInstance() {
            PoojaSuggestionFragment fragment = new PoojaSuggestionFragment();
           Bundle bundle = new Bundle();
            fragment.setArguments(bundle);
            return fragment;
        }
    }
}
