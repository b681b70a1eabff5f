/*
 * Fills a text page with a Kala Sarpa dosha result: the one-line summary as the headline and the
 * report as the body.
 */
package com.midanor.samvat.samvat.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.samvat.odiacalander.R;
import com.midanor.samvat.kundali.data.network.models.response.KalaspaDetails;

/** fragment_kala_sarpa_dosha. */
public class FragmentKalaSarpaDoshaBinding extends TextPageBinding {

    public FragmentKalaSarpaDoshaBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }

    /**
     * The details must not be null. When the dosha is present, a line made from kalsarpa_type with
     * the type goes above the report; when it is not, the body is the report alone.
     */
    public void setDetails(KalaspaDetails details) {
        headline.setText(details.oneLine);
        body.setText((details.present ? string(R.string.kalsarpa_type, details.type) + "\n" : "") + details.report);
    }
}
