/*
 * Shows one page per entry of the horoscope_doshas string array, and each page is a
 * HoroscopeDoshaFragment built from its page position. That single titles array gives both the
 * page count and the tab labels. Its entry order therefore has to follow the fragment's type
 * numbering, because position n becomes type n.
 */
package com.midanor.samvat.kundali.ui.horosocopedosha;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.google.android.material.tabs.TabLayoutMediator;
import com.midanor.samvat.kundali.ui.BaseKundaliActivity;
import com.midanor.samvat.samvat.databinding.ActivityHoroscopeDoshaBinding;
import com.samvat.odiacalander.R;

/** The current profile's doshas, one tab each (R.array.horoscope_doshas): kalsarpa, mangalik, pitra, sadhesati over life and now. */
public class HoroscopeDoshaActivity extends BaseKundaliActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityHoroscopeDoshaBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_horoscope_dosha);
        setupToolbar(binding.toolbar, R.string.horoscope_dosha);
        String[] titles = getResources().getStringArray(R.array.horoscope_doshas);
        binding.pager.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public Fragment createFragment(int position) {
                return HoroscopeDoshaFragment.newInstance(position);
            }

            @Override
            public int getItemCount() {
                return titles.length;
            }
        });
        // The adapter is set before attach because TabLayoutMediator needs one when it attaches.
        // Each tab's text is the title at its own position.
        new TabLayoutMediator(binding.tabLayout, binding.pager, (tab, position) -> tab.setText(titles[position])).attach();
    }
}
