/*
 * Looks up the dosha screen's toolbar, TabLayout and ViewPager2 once when built and does nothing
 * else. Any pairing of tabs with pager pages is left to the code that holds the binding.
 */
package com.midanor.samvat.samvat.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.samvat.odiacalander.R;

/** activity_horoscope_dosha: toolbar, tabs and the pager of dosha screens. */
public class ActivityHoroscopeDoshaBinding extends ViewDataBinding {
    public final View toolbar;
    public final TabLayout tabLayout;
    public final ViewPager2 pager;

    /**
     * All three ids are searched under root, and a field stays null when its id is not in that
     * tree.
     */
    public ActivityHoroscopeDoshaBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        toolbar = root.findViewById(R.id.toolbar);
        tabLayout = root.findViewById(R.id.tab_layout);
        pager = root.findViewById(R.id.pager);
    }
}
