/*
 * Fills a text page with gem suggestions: the headline names the life gem, and the body stacks
 * three blocks for the life, benefic and lucky gems, each built by the same helper. The headline,
 * the body and the string helper come from TextPageBinding.
 */
package com.midanor.samvat.samvat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.samvat.odiacalander.R;
import com.midanor.samvat.kundali.data.network.models.response.BasicGemDetails;
import com.midanor.samvat.kundali.data.network.models.response.Gem;

/** fragment_basic_gem_suggestion. */
public class GemSuggestionBinding extends TextPageBinding {

    public GemSuggestionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }

    public static GemSuggestionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_basic_gem_suggestion, parent, attachToParent);
    }

    /**
     * details and each of life, benefic and lucky must be non-null, because all four are
     * dereferenced without a check.
     */
    public void setDetails(BasicGemDetails details) {
        headline.setText(string(R.string.gem_life) + ": " + details.life.name);
        body.setText(gem(R.string.gem_life, details.life) + gem(R.string.gem_benefic, details.benefic)
                + gem(R.string.gem_lucky, details.lucky));
    }

    /**
     * If the label text were Life and the gem were named Ruby with planet Sun, the block starts
     * "Life: Ruby (Sun)". It continues with a newline, then the gem_wear text filled with
     * semi-gem, finger, metal and day, then two newlines that separate it from the next block.
     */
    private String gem(int label, Gem gem) {
        return string(label) + ": " + gem.name + " (" + gem.planet + ")\n"
                + string(R.string.gem_wear, gem.semiGem, gem.wearFinger, gem.wearMetal, gem.wearDay) + "\n\n";
    }
}
