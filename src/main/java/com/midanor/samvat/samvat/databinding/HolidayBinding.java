/*
 * Binds a holiday screen made of a nested header, a tab row, a holiday list and an empty-state
 * text. Nothing here toggles visibility, so choosing between the list and the empty view is up to
 * the caller.
 */
package com.midanor.samvat.samvat.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.midanor.samvat.ClickHandler;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.samvat.odiacalander.R;

public class HolidayBinding extends ViewDataBinding {
    public final HeadLayoutFragmentBinding header;
    public final TabLayout tabLayout;
    public final RecyclerView rvHolidays;
    public final TextView emptyView;
    private ClickHandler clickHandler;

    public HolidayBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The header is a second binding rooted at the view with id header, so its findViewById
        // calls search only inside that subtree.
        header = new HeadLayoutFragmentBinding(bindingComponent, root.findViewById(R.id.header));
        tabLayout = root.findViewById(R.id.tab_layout);
        rvHolidays = root.findViewById(R.id.rv_holidays);
        emptyView = root.findViewById(R.id.empty_view);
    }

    /** No view of this layout is clickable; the handler is only kept. */
    public void setClickHandler(ClickHandler clickHandler) {
        this.clickHandler = clickHandler;
    }
}
