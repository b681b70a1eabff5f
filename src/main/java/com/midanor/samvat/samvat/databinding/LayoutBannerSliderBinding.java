/*
 * Looks up the parts of a banner slider: an outer layout, a placeholder, a ViewPager and an
 * indicator layout. No adapter or indicator views are set here, so pages and indicators are added
 * from outside.
 */
package com.midanor.samvat.samvat.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.samvat.odiacalander.R;

public class LayoutBannerSliderBinding extends ViewDataBinding {
    public final LinearLayout sliderLayout;
    public final View placeholder;
    public final ViewPager viewPager;
    public final LinearLayout indicatorLayout;

    public LayoutBannerSliderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        sliderLayout = root.findViewById(R.id.slider_layout);
        placeholder = root.findViewById(R.id.placeholder);
        viewPager = root.findViewById(R.id.view_pager);
        indicatorLayout = root.findViewById(R.id.indicator_layout);
    }
}
