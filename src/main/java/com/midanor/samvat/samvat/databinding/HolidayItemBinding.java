/*
 * Binds one holiday row by copying a HolidaysDaysBean's title and date into two text views.
 */
package com.midanor.samvat.samvat.databinding;

import android.view.View;
import android.widget.TextView;

import com.midanor.samvat.mainFeatures.holiday.HolidaysDaysBean;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.samvat.odiacalander.R;

public class HolidayItemBinding extends ViewDataBinding {
    public final TextView tvTitle, tvDate;

    public HolidayItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        tvTitle = root.findViewById(R.id.tv_title);
        tvDate = root.findViewById(R.id.tv_date);
    }

    /**
     * Both texts are set on every call, so rebinding a reused row fully replaces the earlier
     * holiday. holiday must be non-null.
     */
    public void setHoliday(HolidaysDaysBean holiday) {
        tvTitle.setText(holiday.getTitle());
        tvDate.setText(holiday.getDate());
    }
}
