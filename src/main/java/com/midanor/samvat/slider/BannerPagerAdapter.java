/*
 * Serves a fixed list of prebuilt banner fragments to a ViewPager, resuming only the current one.
 * The list's size is the page count.
 */
package com.midanor.samvat.slider;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * The banner pages of the slider's ViewPager.
 */
public class BannerPagerAdapter extends FragmentStatePagerAdapter {

    private final List<Fragment> pages;

    public BannerPagerAdapter(FragmentManager fragmentManager, List<Fragment> pages) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.pages = pages;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the fragment instance held in the list; position must be below getCount().
        return pages.get(position);
    }

    @Override
    public int getCount() {
        return pages.size();
    }
}
