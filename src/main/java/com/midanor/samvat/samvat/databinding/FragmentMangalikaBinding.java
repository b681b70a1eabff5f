/*
 * Fills a text page with a Manglik result: the status with its percentage as the headline, and the
 * house-based lines followed by the report as the body.
 */
package com.midanor.samvat.samvat.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.samvat.odiacalander.R;
import com.midanor.samvat.kundali.data.network.models.response.MangalikRoot;

/** fragment_mangalika. */
public class FragmentMangalikaBinding extends TextPageBinding {

    public FragmentMangalikaBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }

    public void setDetails(MangalikRoot details) {
        // The percentage is rounded half up before display, e.g. 37.5 shows as "(38%)" and 37.4 as
        // "(37%)". The details must not be null.
        headline.setText(details.manglikStatus + " (" + Math.round(details.percentageManglikPresent) + "%)");
        body.setText(lines(details.basedOnHouse) + "\n" + details.manglikReport);
    }
}
