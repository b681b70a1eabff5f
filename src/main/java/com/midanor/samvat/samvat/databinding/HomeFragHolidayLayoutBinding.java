/*
 * Looks up only the holiday_text view and binds no data, so the caller writes its text.
 */
package com.midanor.samvat.samvat.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.samvat.odiacalander.R;

public class HomeFragHolidayLayoutBinding extends ViewDataBinding {
    public final TextView holidayText;

    public HomeFragHolidayLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        holidayText = root.findViewById(R.id.holiday_text);
    }
}
