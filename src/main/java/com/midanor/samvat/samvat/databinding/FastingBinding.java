/*
 * Wraps the fasting screen: a nested HeadLayoutBinding over the included view with id header, and
 * the festivals recycler. setHandler only forwards the click handler to that header binding.
 */
package com.midanor.samvat.samvat.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.midanor.samvat.ClickHandler;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.samvat.odiacalander.R;

public class FastingBinding extends ViewDataBinding {
    public final HeadLayoutBinding header;
    public final RecyclerView rvFestivals;

    public FastingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The header binding is built over the included view and shares this binding's component,
        // so header clicks go through the handler given to setHandler.
        header = new HeadLayoutBinding(bindingComponent, root.findViewById(R.id.header));
        rvFestivals = root.findViewById(R.id.rv_festivals);
    }

    public void setHandler(ClickHandler handler) {
        header.setHandler(handler);
    }
}
