package com.midanor.samvat.kundali.ui.suggestion;

import androidx.viewpager2.widget.ViewPager2;

/** SuggestionActivity's page callback; the tabs follow the pager through TabLayoutMediator, so a page change needs nothing more. */
class PageChangeListener extends ViewPager2.OnPageChangeCallback {
}
