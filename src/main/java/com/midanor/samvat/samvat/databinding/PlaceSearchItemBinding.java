package com.midanor.samvat.samvat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.midanor.samvat.kundali.data.network.models.response.Place;
import com.samvat.odiacalander.R;

/** place_search_item: one place found. */
public class PlaceSearchItemBinding extends ViewDataBinding {
    public final TextView placeName;

    public PlaceSearchItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        placeName = (TextView) root;
    }

    public static PlaceSearchItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.place_search_item, parent, attachToParent);
    }

    public void setPlace(Place place) {
        placeName.setText(place.placeName + ", " + place.country);
    }
}
