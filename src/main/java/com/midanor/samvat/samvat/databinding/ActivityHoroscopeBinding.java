/*
 * Binds the horoscope screen and exposes only its back icon, looked up once from the root with no
 * listener set here.
 */
package com.midanor.samvat.samvat.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.samvat.odiacalander.R;

/** Binding of activity_horoscope (HoroscopeActivity). */
public class ActivityHoroscopeBinding extends ViewDataBinding {
    /**
     * Null if the layout has no iv_back view, since findViewById returns null for a missing id.
     */
    public final ImageView ivBack;

    public ActivityHoroscopeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        ivBack = root.findViewById(R.id.iv_back);
    }
}
