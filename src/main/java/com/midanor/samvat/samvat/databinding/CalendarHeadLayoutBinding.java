/*
 * Binds the calendar header's two text views, one for month names and one for the month title,
 * each looked up once. No text is set here, so callers fill both.
 */
package com.midanor.samvat.samvat.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.samvat.odiacalander.R;

public class CalendarHeadLayoutBinding extends ViewDataBinding {
    public final TextView monthNamesText;
    public final TextView monthTitleText;

    public CalendarHeadLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        monthNamesText = root.findViewById(R.id.month_names_text);
        monthTitleText = root.findViewById(R.id.month_title_text);
    }
}
