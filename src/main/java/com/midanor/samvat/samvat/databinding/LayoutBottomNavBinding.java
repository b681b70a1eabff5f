/*
 * Exposes the BottomNavigationView with id bottom_navigation. No selection listener or menu state
 * is set here; those must be attached on bottomNavigation.
 */
package com.midanor.samvat.samvat.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.samvat.odiacalander.R;

public class LayoutBottomNavBinding extends ViewDataBinding {
    public final BottomNavigationView bottomNavigation;

    public LayoutBottomNavBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        bottomNavigation = root.findViewById(R.id.bottom_navigation);
    }
}
