/*
 * Fills a text page with the Sade Sati phases of a life: each phase adds one body line, and the
 * headline is set from the phases' moon sign.
 */
package com.midanor.samvat.samvat.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.samvat.odiacalander.R;
import com.midanor.samvat.kundali.data.network.models.response.SadhesatiPhase;
import com.midanor.samvat.kundali.data.network.models.response.SandeshastiLifeDetailsBase;

/** fragment_sadhesati_life_details. */
public class FragmentSadhesatiLifeDetailsBinding extends TextPageBinding {

    public FragmentSadhesatiLifeDetailsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }

    public void setDetails(SandeshastiLifeDetailsBase details) {
        StringBuilder text = new StringBuilder();
        // The headline is rewritten on each pass, so it ends up showing the last phase's moon
        // sign. Each line takes the form "<date>: <type> (<saturn sign>)".
        for (SadhesatiPhase phase : details.phases) {
            headline.setText(string(R.string.moon_sign, phase.moonSign));
            text.append(phase.date).append(": ").append(phase.type).append(" (").append(phase.saturnSign).append(")\n");
        }
        // With no phases, the body is set to empty text and the headline is not touched.
        body.setText(text);
    }
}
