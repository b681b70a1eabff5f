/*
 * Fills a text page with the current Sade Sati status, choosing the headline by whether it is
 * under way, and adding period, moon and Saturn signs, and the explanation to the body.
 */
package com.midanor.samvat.samvat.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.samvat.odiacalander.R;
import com.midanor.samvat.kundali.data.network.models.response.SandeshasticurrentDetails;

/** fragment_sadhesati_current_status. */
public class FragmentSadhesatiCurrentStatusBinding extends TextPageBinding {

    public FragmentSadhesatiCurrentStatusBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }

    public void setDetails(SandeshasticurrentDetails details) {
        // When Sade Sati is under way, the headline formats sadhesati_running with the phase;
        // otherwise it shows sadhesati_not_running, which takes no argument.
        headline.setText(details.isUndergoingSadhesati ? string(R.string.sadhesati_running, details.sadhesatiPhase)
                : string(R.string.sadhesati_not_running));
        // The body lists the period line, the moon and Saturn sign line, a blank line, then the
        // explanation. The details must not be null.
        body.setText(string(R.string.sadhesati_period, details.startDate, details.endDate) + "\n"
                + string(R.string.moon_saturn, details.moonSign, details.saturnSign) + "\n\n" + details.whatIsSadhesati);
    }
}
