/*
 * Binds the sadhesati remedies layout. The constructor finds the loader, headline and remedies
 * list by id, and setSuggestion puts only the sadhesati explanation into the headline. The list's
 * rows must be supplied separately through remediesList.
 */
package com.midanor.samvat.samvat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.midanor.samvat.kundali.data.network.models.response.SadhesatiSuggestion;
import com.samvat.odiacalander.R;

/** fragment_sadhesati_remedis: what sadhesati is; the remedies are the ListView's rows. */
public class SadhesatiSuggestionBinding extends ViewDataBinding {
    public final LinearLayout loader;
    public final TextView headline;
    public final ListView remediesList;

    public SadhesatiSuggestionBinding(DataBindingComponent bindingComponent, View root) {
        // The zero means the base binding observes no local fields, so these views are set only
        // here and nothing rebinds them automatically.
        super(bindingComponent, root, 0);
        loader = root.findViewById(R.id.loader);
        headline = root.findViewById(R.id.headline);
        remediesList = root.findViewById(R.id.remedies_list);
    }

    public static SadhesatiSuggestionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_sadhesati_remedis, parent, attachToParent);
    }

    /**
     * Only the headline changes here; the loader's visibility and the list stay as they were.
     */
    public void setSuggestion(SadhesatiSuggestion suggestion) {
        headline.setText(suggestion.whatIsSadhesati);
    }
}
