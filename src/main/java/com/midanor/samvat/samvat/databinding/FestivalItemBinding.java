/*
 * Binds one festival row, showing its day, day name, festival name and full date; setFestival
 * copies the four values straight into those text views.
 */
package com.midanor.samvat.samvat.databinding;

import android.view.View;
import android.widget.TextView;

import com.midanor.samvat.mainFeatures.fasting.FestivalItem;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.samvat.odiacalander.R;

public class FestivalItemBinding extends ViewDataBinding {
    public final TextView tvDay, tvDayName, tvName, tvFullDate;

    public FestivalItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        tvDay = root.findViewById(R.id.tv_day);
        tvDayName = root.findViewById(R.id.tv_day_name);
        tvName = root.findViewById(R.id.tv_name);
        tvFullDate = root.findViewById(R.id.tv_full_date);
    }

    /**
     * The festival must not be null. Each getter's result goes into setText as is, so a null value
     * leaves that view empty.
     */
    public void setFestival(FestivalItem festival) {
        tvDay.setText(festival.getDay());
        tvDayName.setText(festival.getDayName());
        tvName.setText(festival.getName());
        tvFullDate.setText(festival.getFullDate());
    }
}
