package com.midanor.samvat.samvat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.samvat.odiacalander.R;
import com.midanor.samvat.kundali.data.network.models.response.SandeshasticurrentDetails;

/** fragment_sadhesati_current_status. */
public class FragmentSadhesatiCurrentStatusBinding extends TextPageBinding {

    public FragmentSadhesatiCurrentStatusBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }

    public static FragmentSadhesatiCurrentStatusBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_sadhesati_current_status, parent, attachToParent);
    }

    public void setDetails(SandeshasticurrentDetails details) {
        headline.setText(details.isUndergoingSadhesati ? string(R.string.sadhesati_running, details.sadhesatiPhase)
                : string(R.string.sadhesati_not_running));
        body.setText(string(R.string.sadhesati_period, details.startDate, details.endDate) + "\n"
                + string(R.string.moon_saturn, details.moonSign, details.saturnSign) + "\n\n" + details.whatIsSadhesati);
    }
}
