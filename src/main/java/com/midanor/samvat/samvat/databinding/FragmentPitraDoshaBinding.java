/*
 * Fills a text page with a Pitra dosha result: the conclusion as the headline, and the body built
 * from the matched rules, the explanation and the remedies.
 */
package com.midanor.samvat.samvat.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.samvat.odiacalander.R;
import com.midanor.samvat.kundali.data.network.models.response.PitraDosha;

/** fragment_pitra_dosha. */
public class FragmentPitraDoshaBinding extends TextPageBinding {

    public FragmentPitraDoshaBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }

    public void setDetails(PitraDosha details) {
        headline.setText(details.conclusion);
        // The body has three parts: the matched-rule lines, a newline, the explanation, a blank
        // line, then the remedy lines. The details must not be null.
        body.setText(lines(details.rulesMatched) + "\n" + details.whatIsPitriDosha + "\n\n" + lines(details.remedies));
    }
}
