/*
 * Hosts the suggestion screens as swipeable pages with matching tabs. onCreate binds the layout
 * and calls setupViews. setupViews gives the pager an adapter filled with the titles from the
 * suggestions string array and links the tab strip to the pager. It then sets the toolbar title
 * and the back button. A banner ad is requested on every resume.
 */
package com.midanor.samvat.kundali.ui.suggestion;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager2.widget.ViewPager2;

import com.midanor.samvat.ads.AdController;
import com.midanor.samvat.kundali.ui.BaseKundaliActivity;
import com.midanor.samvat.kundali.ui.adapter.SuggestionPagerAdapter;
import com.midanor.samvat.samvat.ViewIds;
import com.midanor.samvat.samvat.databinding.SuggestionActivityBinding;
import com.midanor.samvat.utills.LocaleHelper;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.samvat.odiacalander.R;

import kotlin.collections.ArraysKt;

public final class SuggestionActivity extends BaseKundaliActivity {
    private  SuggestionPagerAdapter adapter;
    private  SuggestionActivityBinding binding;

    private final void setupToolbar() {
        binding.toolbar.findViewById(ViewIds.BACK_BUTTON).setOnClickListener(view -> onBackClicked(this, view));
    }

    private static final void onBackClicked( SuggestionActivity activity,  View view) {
        activity.onBackPressed();
    }

    private final void setupViews() {
        adapter = new SuggestionPagerAdapter(this);
         // One array feeds both the adapter and the tab labels, so page i and tab i share
         // titles[i]; with three titles, tabs 0 to 2 show titles[0] to titles[2].
         String[] titles = this.getResources().getStringArray(R.array.suggestions);

        adapter.setTitles(ArraysKt.asList(titles));
        ((ViewPager2) findViewById(ViewIds.PAGER)).setAdapter(adapter);
        ((ViewPager2) findViewById(ViewIds.PAGER)).setOffscreenPageLimit(1);
        ((ViewPager2) findViewById(ViewIds.PAGER)).registerOnPageChangeCallback(new PageChangeListener());
         TabLayoutMediator mediator = new TabLayoutMediator((TabLayout) findViewById(ViewIds.TAB_LAYOUT), (ViewPager2) findViewById(ViewIds.PAGER),
                (tab, position) -> { configureTab(titles, tab, position);}
        );
        // attach runs after the pager has its adapter, since the mediator creates one tab per
        // adapter item.
        mediator.attach();
        setTitleText();
        setupToolbar();
        LocaleHelper.onAttach(this);
    }

    /**
     * position comes from the mediator and stays within the adapter's item count, which is set
     * from this same titles array.
     */
    private static final void configureTab( String[] titles,  TabLayout.Tab tab,  int position) {

            tab.setText(titles[position]);
    }

    private final void setTitleText() {
        ((TextView) binding.toolbar.findViewById(ViewIds.TITLE)).setText(this.getResources().getString(R.string.suggestion_and_remedies));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding must be set before setupViews, because setTitleText and setupToolbar read
        // binding.toolbar.
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_suggestion);
        setupViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
         // A new AdController is created on each resume, so a banner load is requested every time
         // the activity returns to the foreground.
         AdController adController = new AdController(this);
        adController.loadBanner();
    }
}
