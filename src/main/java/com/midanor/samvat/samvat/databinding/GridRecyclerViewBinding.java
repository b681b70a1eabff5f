/*
 * Looks up only the RecyclerView with id menu_recycler and binds no data, so any adapter or layout
 * manager must be set on menuRecycler from outside.
 */
package com.midanor.samvat.samvat.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.samvat.odiacalander.R;

public class GridRecyclerViewBinding extends ViewDataBinding {
    public final RecyclerView menuRecycler;

    public GridRecyclerViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        menuRecycler = root.findViewById(R.id.menu_recycler);
    }
}
