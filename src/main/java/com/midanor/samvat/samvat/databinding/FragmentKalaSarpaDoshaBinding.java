package com.midanor.samvat.samvat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.samvat.odiacalander.R;
import com.midanor.samvat.kundali.data.network.models.response.KalaspaDetails;

/** fragment_kala_sarpa_dosha. */
public class FragmentKalaSarpaDoshaBinding extends TextPageBinding {

    public FragmentKalaSarpaDoshaBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }

    public static FragmentKalaSarpaDoshaBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_kala_sarpa_dosha, parent, attachToParent);
    }

    public void setDetails(KalaspaDetails details) {
        headline.setText(details.oneLine);
        body.setText((details.present ? string(R.string.kalsarpa_type, details.type) + "\n" : "") + details.report);
    }
}
