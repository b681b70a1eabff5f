package com.midanor.samvat.samvat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.samvat.odiacalander.R;
import com.midanor.samvat.kundali.data.network.models.response.PitraDosha;

/** fragment_pitra_dosha. */
public class FragmentPitraDoshaBinding extends TextPageBinding {

    public FragmentPitraDoshaBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }

    public static FragmentPitraDoshaBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_pitra_dosha, parent, attachToParent);
    }

    public void setDetails(PitraDosha details) {
        headline.setText(details.conclusion);
        body.setText(lines(details.rulesMatched) + "\n" + details.whatIsPitriDosha + "\n\n" + lines(details.remedies));
    }
}
