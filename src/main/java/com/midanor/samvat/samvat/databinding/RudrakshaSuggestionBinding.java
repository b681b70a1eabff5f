/*
 * Inflates the rudraksha suggestion layout through DataBindingUtil and fills the headline and body
 * views inherited from TextPageBinding from one suggestion.
 */
package com.midanor.samvat.samvat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.samvat.odiacalander.R;
import com.midanor.samvat.kundali.data.network.models.response.RudhrakshaSuggestion;

/** fragment_rudraksha_suggestion. */
public class RudrakshaSuggestionBinding extends TextPageBinding {

    public RudrakshaSuggestionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }

    public static RudrakshaSuggestionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_rudraksha_suggestion, parent, attachToParent);
    }

    public void setSuggestion(RudhrakshaSuggestion suggestion) {
        headline.setText(suggestion.name);
        // The recommendation and the detail become two paragraphs separated by a blank line. Java
        // string concatenation prints a null field as the text "null".
        body.setText(suggestion.recommend + "\n\n" + suggestion.detail);
    }
}
