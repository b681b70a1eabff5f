/*
 * Shows one Suggestion on a shared text page: the title becomes the headline and the summary the
 * body, using the headline and body views inherited from TextPageBinding.
 */
package com.midanor.samvat.samvat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.samvat.odiacalander.R;
import com.midanor.samvat.kundali.data.network.models.response.Suggestion;

/** pooja_suggestion. */
public class PoojaSuggestionBinding2 extends TextPageBinding {

    public PoojaSuggestionBinding2(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }

    public static PoojaSuggestionBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.pooja_suggestion, parent, attachToParent);
    }

    /**
     * suggestion must be non-null; both texts are replaced on every call.
     */
    public void setSuggestion(Suggestion suggestion) {
        headline.setText(suggestion.title);
        body.setText(suggestion.summary);
    }
}
