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

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.ArrayList;

/**
 * Tab listing pooja suggestions in a RecyclerView.
 */
public final class PoojaSuggestionFragment extends BaseSuggestionFragment {
    public static final Factory FACTORY = new Factory(null);
    private PoojaSuggestionAdapter adapter;
    private PoojaSuggestionBinding binding;

    /**
     * The adapter must exist before loadPoojaSuggestions runs, because onPoojaLoaded dereferences
     * it.
     */
    private final void setupRecyclerView() {
        LinearLayoutManager mBinding = new LinearLayoutManager(this.getContext());
        PoojaSuggestionBinding poojaBinding = this.binding;

        poojaBinding.recyclerView.setLayoutManager(mBinding);
        this.adapter = new PoojaSuggestionAdapter();
        poojaBinding = this.binding;

        poojaBinding.recyclerView.setAdapter(this.adapter);
        this.loadPoojaSuggestions();
    }
    /**
     * The suggestion object must be non-null because getSuggestions is called on it. A null list
     * keeps the adapter's earlier rows, and notifyDataSetChanged runs either way.
     */
    private static final void onPoojaLoaded( PoojaSuggestionFragment fragment,  PoojaSuggesion poojaSuggesion) {
        PoojaSuggestionBinding poojaBinding = fragment.binding;

        LinearLayout loader = poojaBinding.loader;
        fragment.hideLoader(loader);
        poojaBinding = fragment.binding;

        poojaBinding.setSuggestion(poojaSuggesion);
        ArrayList<Suggestion> suggestions = poojaSuggesion.getSuggestions();
        if (suggestions != null) {
            PoojaSuggestionAdapter suggestionAdapter    =  fragment.adapter;
            suggestionAdapter.setSuggestions(suggestions);


        }


        PoojaSuggestionAdapter suggestionAdapter = fragment.adapter;
        suggestionAdapter.notifyDataSetChanged();
    }

    public final void loadPoojaSuggestions() {
        PoojaSuggestionBinding poojaBinding = this.binding;


        LinearLayout loader = poojaBinding.loader;
        this.showLoader(loader);
        PoojaSuggestionFragment fragment = this;
        // The observer is attached before the fetch. A value already held from an earlier fetch
        // also hides the loader.
        this.getViewModel().getPoojaLiveData().observe(getViewLifecycleOwner(), suggesion -> onPoojaLoaded(fragment, suggesion));
        this.getViewModel().fetchPoojaSuggestion();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView( LayoutInflater inflater,  ViewGroup container,  Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container.
        PoojaSuggestionBinding poojaBinding = PoojaSuggestionBinding.inflate(inflater, container, false);
        this.binding = poojaBinding;
        poojaBinding = this.binding;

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

        public final PoojaSuggestionFragment newInstance() {
            PoojaSuggestionFragment fragment = new PoojaSuggestionFragment();
           Bundle bundle = new Bundle();
              Unit unit = Unit.INSTANCE;
            // The arguments bundle is empty. It is set only so that getArguments() returns
            // non-null.
            fragment.setArguments(bundle);
            return fragment;
        }
    }
}
