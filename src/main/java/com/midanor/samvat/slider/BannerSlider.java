/*
 * Drives the banner ViewPager's automatic turning and its dot indicator. setPageCount builds one
 * dot per page and sets pageCount, which startSliding and nextPage both rely on, so it should come
 * before sliding. startSliding posts the slide runnable on the pager's message queue, and nextPage
 * turns the page and calls startSliding again, so the timer keeps itself going. The page-change
 * listener keeps the highlighted dot in step with both swipes and automatic turns.
 */
package com.midanor.samvat.slider;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.samvat.odiacalander.R;

/**
 * Turns the banner pager to the next page every few seconds (after the last, back to the first) and
 * keeps a row of dots under it, the current page's dot highlighted.
 */
public class BannerSlider {

    private static final long SLIDE_DELAY_MS = 4000;

    private final Context context;
    private final ViewGroup indicatorLayout;
    private final ViewPager viewPager;
    private int pageCount;
    /**
     * One runnable instance is kept so that removeCallbacks can match and cancel the pending post.
     */
    private final Runnable slide = this::nextPage;

    public BannerSlider(Context context, ViewGroup indicatorLayout, ViewPager viewPager) {
        this.context = context;
        this.indicatorLayout = indicatorLayout;
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showDot(position);
            }
        });
    }

    public void setPageCount(int count) {
        pageCount = count;
        indicatorLayout.removeAllViews();
        int size = context.getResources().getDimensionPixelSize(R.dimen.banner_dot_size);
        for (int i = 0; i < count; i++) {
            View dot = new View(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            // Half a dot of margin on each side leaves one dot width between dots. For example, a
            // size of 8 px gives 4 px on each side.
            params.setMargins(size / 2, 0, size / 2, 0);
            dot.setLayoutParams(params);
            indicatorLayout.addView(dot);
        }
        // Highlights the current page's dot at once, since setting the count fires no page change.
        showDot(viewPager.getCurrentItem());
    }

    public void setCurrentPage(int page) {
        // Jumps without animation. showDot is called directly in case the page did not change and
        // no listener call follows.
        viewPager.setCurrentItem(page, false);
        showDot(page);
    }

    public void startSliding() {
        // Removing first keeps at most one pending slide, so repeated calls do not make the
        // turning faster.
        viewPager.removeCallbacks(slide);
        // With zero or one page there is nothing to turn to, so the timer stays stopped.
        if (pageCount > 1) {
            viewPager.postDelayed(slide, SLIDE_DELAY_MS);
        }
    }

    /** Back from a followed link: marks the shown page again and restarts the timer. */
    public void refresh() {
        showDot(viewPager.getCurrentItem());
        startSliding();
    }

    private void nextPage() {
        // The guard avoids a modulo by zero when no pages were set.
        if (pageCount > 0) {
            // Wraps past the last page. For example, with 3 pages, page 2 goes to (2 + 1) % 3 = 0.
            viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % pageCount, true);
        }
        startSliding();
    }

    private void showDot(int position) {
        for (int i = 0; i < indicatorLayout.getChildCount(); i++) {
            // A position outside the dot range leaves every dot unselected.
            indicatorLayout.getChildAt(i).setBackgroundResource(i == position ? R.drawable.banner_dot_selected : R.drawable.banner_dot);
        }
    }
}
