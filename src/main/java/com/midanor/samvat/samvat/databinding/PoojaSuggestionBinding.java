/*
 * Binds the pooja suggestion screen: setSuggestion puts the summary in the headline. The list
 * needs an adapter on recyclerView, and the loader's visibility is left to the caller.
 */
package com.midanor.samvat.samvat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.midanor.samvat.kundali.data.network.models.response.PoojaSuggesion;
import com.samvat.odiacalander.R;

/** fragment_pooja_suggestion: the summary; the poojas are rows of the RecyclerView. */
public class PoojaSuggestionBinding extends ViewDataBinding {
    public final LinearLayout loader;
    public final TextView headline;
    public final RecyclerView recyclerView;

    public PoojaSuggestionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        loader = root.findViewById(R.id.loader);
        headline = root.findViewById(R.id.headline);
        recyclerView = root.findViewById(R.id.recycler_view);
    }

    /**
     * Inflates fragment_pooja_suggestion through DataBindingUtil; the return type fixes the result
     * as this class.
     */
    public static PoojaSuggestionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_pooja_suggestion, parent, attachToParent);
    }

    /**
     * suggestion must be non-null. Only summary is read, so a call touches neither the list nor
     * the loader.
     */
    public void setSuggestion(PoojaSuggesion suggestion) {
        headline.setText(suggestion.summary);
    }
}
