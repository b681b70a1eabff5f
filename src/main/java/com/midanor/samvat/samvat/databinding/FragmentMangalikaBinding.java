package com.midanor.samvat.samvat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.samvat.odiacalander.R;
import com.midanor.samvat.kundali.data.network.models.response.MangalikRoot;

/** fragment_mangalika. */
public class FragmentMangalikaBinding extends TextPageBinding {

    public FragmentMangalikaBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }

    public static FragmentMangalikaBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_mangalika, parent, attachToParent);
    }

    public void setDetails(MangalikRoot details) {
        headline.setText(details.manglikStatus + " (" + Math.round(details.percentageManglikPresent) + "%)");
        body.setText(lines(details.basedOnHouse) + "\n" + details.manglikReport);
    }
}
