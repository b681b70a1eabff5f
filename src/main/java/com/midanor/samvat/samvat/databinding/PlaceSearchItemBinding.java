/*
 * Keeps only the root of a search item layout; nothing is looked up or bound.
 */
package com.midanor.samvat.samvat.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class PlaceSearchItemBinding extends ViewDataBinding {
    public PlaceSearchItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
