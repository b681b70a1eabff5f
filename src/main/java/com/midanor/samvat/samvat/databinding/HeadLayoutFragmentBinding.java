/*
 * Looks up a title and year and month spinners like HeadLayoutBinding, but without a close icon or
 * any click handling. HolidayBinding builds one over its header view.
 */
package com.midanor.samvat.samvat.databinding;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.samvat.odiacalander.R;

public class HeadLayoutFragmentBinding extends ViewDataBinding {
    public final TextView tvTitle;
    public final Spinner spYear, spMonth;

    public HeadLayoutFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        tvTitle = root.findViewById(R.id.tv_title);
        spYear = root.findViewById(R.id.sp_year);
        spMonth = root.findViewById(R.id.sp_month);
    }
}
