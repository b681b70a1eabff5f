/*
 * Binds the home screen. The drawer, navigation view, scroll area, banner slot and two containers
 * are looked up directly, while six included sections each get their own child binding built on
 * the included root. setClickHandler then attaches one ClickHandler to a fixed list of ids
 * searched across the whole tree, including views that sit inside those nested sections.
 */
package com.midanor.samvat.samvat.databinding;

import android.view.View;
import android.view.ViewGroup;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import com.google.android.material.navigation.NavigationView;
import com.midanor.samvat.ClickHandler;
import com.samvat.odiacalander.R;

public class ActivityMainBinding extends ViewDataBinding {
    public final DrawerLayout drawerLayout;
    public final NavigationView navigationView;
    public final NestedScrollView scrollView;
    public final ViewGroup bannerContainer;
    public final View homeLayout;
    public final View fragmentContainer;
    public final LayoutBottomNavBinding bottomNavLayout;
    public final HomeFragHeadLayoutBinding calendarLayout;
    public final GridRecyclerViewBinding menuLayout;
    public final HomeFragFestivalsLayoutBinding festivalLayout;
    public final HomeFragHolidayLayoutBinding holidayLayout;
    public final HomeFragHomeShubLayoutBinding shubLayout;

    public ActivityMainBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        drawerLayout = root.findViewById(R.id.drawer_layout);
        navigationView = root.findViewById(R.id.navigation_view);
        scrollView = root.findViewById(R.id.scroll_view);
        bannerContainer = root.findViewById(R.id.banner_container);
        homeLayout = root.findViewById(R.id.home_layout);
        fragmentContainer = root.findViewById(R.id.fragment_container);
        // Each nested binding is built on the view found under its include id, so its own lookups
        // search only inside that subtree. The same bindingComponent is shared with all six.
        bottomNavLayout = new LayoutBottomNavBinding(bindingComponent, root.findViewById(R.id.bottom_nav_layout));
        calendarLayout = new HomeFragHeadLayoutBinding(bindingComponent, root.findViewById(R.id.calendar_layout));
        menuLayout = new GridRecyclerViewBinding(bindingComponent, root.findViewById(R.id.menu_layout));
        festivalLayout = new HomeFragFestivalsLayoutBinding(bindingComponent, root.findViewById(R.id.festival_layout));
        holidayLayout = new HomeFragHolidayLayoutBinding(bindingComponent, root.findViewById(R.id.holiday_layout));
        shubLayout = new HomeFragHomeShubLayoutBinding(bindingComponent, root.findViewById(R.id.shub_layout));
    }

    /**
     * These ids are searched from the root, so they may live in any included section. The array
     * order only sets the order in which listeners are attached.
     */
    private static final int[] CLICK_IDS = {R.id.iv_menu, R.id.search, R.id.share, R.id.rate, R.id.iv_prev, R.id.iv_next,
            R.id.ly_panchang, R.id.linShare, R.id.ly_festival, R.id.ly_holiday, R.id.ly_shub, R.id.iv_vehicle, R.id.iv_property,
            R.id.iv_house, R.id.iv_marraige, R.id.ly_astrolog, R.id.ly_lizard, R.id.ly_syllable, R.id.cly_birth_buy_parent,
            R.id.ly_rate_us};

    /**
     * Every id in CLICK_IDS must exist under the root. A missing one makes findViewById return
     * null, the setOnClickListener call then throws, and later ids stay unwired. Calling this
     * again replaces each listener.
     */
    public void setClickHandler(ClickHandler clickHandler) {
        for (int id : CLICK_IDS) {
            getRoot().findViewById(id).setOnClickListener(clickHandler::onClick);
        }
    }
}
