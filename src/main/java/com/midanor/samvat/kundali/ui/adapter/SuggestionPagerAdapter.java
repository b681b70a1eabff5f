/*
 * Feeds the suggestion pager. setTitles copies the tab titles and refreshes, and the number of
 * titles alone sets how many pages exist, while a page's content depends only on its position.
 */
package com.midanor.samvat.kundali.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.midanor.samvat.kundali.ui.suggestion.sadhesati.GemSuggestionFragment;
import com.midanor.samvat.kundali.ui.suggestion.sadhesati.PoojaSuggestionFragment;
import com.midanor.samvat.kundali.ui.suggestion.sadhesati.RudrakshaSuggestionFragment;
import com.midanor.samvat.kundali.ui.suggestion.sadhesati.SadhesatiSuggestionFragment;

import java.util.ArrayList;
import java.util.List;

/** The suggestion tabs in the order of R.array.suggestions: gem, rudraksha, pooja, sadhesati. */
public class SuggestionPagerAdapter extends FragmentStateAdapter {
    private final List<String> titles = new ArrayList<>();

    public SuggestionPagerAdapter(FragmentActivity activity) {
        super(activity);
    }

    /**
     * Until titles are set the count is 0 and no page is created.
     */
    public void setTitles(List<String> titles) {
        this.titles.clear();
        this.titles.addAll(titles);
        notifyDataSetChanged();
    }

    @Override
    public Fragment createFragment(int position) {
        // Positions 0 to 2 map to gem, rudraksha and pooja; 3 and above all give a sadhesati page,
        // so five titles would show sadhesati twice.
        switch (position) {
            case 0:
                return GemSuggestionFragment.FACTORY.newInstance();
            case 1:
                return RudrakshaSuggestionFragment.FACTORY.newInstance();
            case 2:
                return PoojaSuggestionFragment.FACTORY.newInstance();
            default:
                return SadhesatiSuggestionFragment.Companion.newInstance();
        }
    }

    @Override
    public int getItemCount() {
        return titles.size();
    }
}
