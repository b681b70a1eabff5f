/*
 * Builds two nested bindings, a bottom-sheet content and a controller, each over its own included
 * subtree and sharing bindingComponent. This class binds no data of its own.
 */
package com.midanor.samvat.samvat.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.samvat.odiacalander.R;

public class PlayerViewBinding extends ViewDataBinding {
    public final BottomSheetContentBinding content;
    public final BottomSheetControllerBinding controller;

    public PlayerViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        content = new BottomSheetContentBinding(bindingComponent, root.findViewById(R.id.content));
        controller = new BottomSheetControllerBinding(bindingComponent, root.findViewById(R.id.controller));
    }
}
