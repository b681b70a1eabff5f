/*
 * Shows one radio station in a bottom sheet. setStation stores the station and copies its channel
 * name, frequency and image into the three views.
 */
package com.midanor.samvat.samvat.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.midanor.samvat.radio.data.JsonRadioData;
import com.midanor.samvat.utills.Utility;
import com.samvat.odiacalander.R;

public class BottomSheetContentBinding extends ViewDataBinding {
    public final ImageView ivStation;
    public final TextView tvStation;
    public final TextView tvFrequency;
    private JsonRadioData station;

    public BottomSheetContentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        ivStation = root.findViewById(R.id.ivStation);
        tvStation = root.findViewById(R.id.tvStation);
        tvFrequency = root.findViewById(R.id.tvFrequency);
    }

    /**
     * station must be non-null. The icon comes from Utility.getDrawable using the station's image
     * name, and each call overwrites the previous station's texts and icon.
     */
    public void setStation(JsonRadioData station) {
        this.station = station;
        tvStation.setText(station.getChannel());
        tvFrequency.setText(station.getFrequency());
        ivStation.setImageDrawable(Utility.getDrawable(station.getImage_name()));
    }
}
