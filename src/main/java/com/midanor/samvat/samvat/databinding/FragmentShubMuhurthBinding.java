/*
 * Binds no views and keeps no state; it only registers the root with the ViewDataBinding base,
 * with zero observed fields.
 */
package com.midanor.samvat.samvat.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentShubMuhurthBinding extends ViewDataBinding {
    public FragmentShubMuhurthBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
