/*
 * Ties a calendar grid to two nested bindings, a calendar head and a selected-day panchang panel,
 * each built over its own included subtree. No data is set here.
 */
package com.midanor.samvat.samvat.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.samvat.odiacalander.R;

public class HomeFragHeadLayoutBinding extends ViewDataBinding {
    public final RecyclerView calendarGrid;
    public final CalendarHeadLayoutBinding headerLayout;
    public final SelectedDayPanchangLayoutBinding panchangLayout;

    public HomeFragHeadLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        calendarGrid = root.findViewById(R.id.calendar_grid);
        // Each nested binding shares bindingComponent but searches only inside its own root, so
        // ids repeated in both subtrees do not clash.
        headerLayout = new CalendarHeadLayoutBinding(bindingComponent, root.findViewById(R.id.header_layout));
        panchangLayout = new SelectedDayPanchangLayoutBinding(bindingComponent, root.findViewById(R.id.panchang_layout));
    }
}
