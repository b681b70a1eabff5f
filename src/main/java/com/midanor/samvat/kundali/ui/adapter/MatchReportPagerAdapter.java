/*
 * Supplies the fragments of the match report pager; each tab is created for one position and
 * receives both profiles through its newInstance. The page count comes from the constructor rather
 * than from the switch, so it can differ from the thirteen cases below.
 */
package com.midanor.samvat.kundali.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.midanor.samvat.kundali.data.local.models.Profile;
import com.midanor.samvat.kundali.ui.matchprofile.fragments.*;

/** The match report tabs of one pair, in the order of R.array.match_tabs. */
public class MatchReportPagerAdapter extends FragmentStateAdapter {

    private final Profile male;
    private final Profile female;
    private final int count;

    public MatchReportPagerAdapter(Fragment fragment, Profile male, Profile female, int count) {
        super(fragment);
        this.male = male;
        this.female = female;
        this.count = count;
    }

    @Override
    public Fragment createFragment(int position) {
        // Positions 0 to 11 each have their own fragment and every other position falls to the
        // default. With count 13, position 12 is the mangalik tab, and with a larger count each
        // extra page is another MatchMangalikFragment.
        switch (position) {
            case 0: return BirthDetailsFragment.Companion.newInstance(male, female);
            case 1: return AshtakootFragment.Companion.newInstance(male, female);
            case 2: return DoshaFragment.Companion.newInstance(male, female);
            case 3: return SimpleReportFragment.Companion.newInstance(male, female);
            case 4: return PartnerDetailsFragment.Companion.newInstance(male, female);
            case 5: return CustomMatchFragment.Companion.newInstance(male, female);
            case 6: return MatchPercentageFragment.Companion.newInstance(male, female);
            case 7: return MatchDetailFragment.Companion.newInstance(male, female);
            case 8: return MatchObstractionFragment.Companion.newInstance(male, female);
            case 9: return MatchDashKootFragment.Companion.newInstance(male, female);
            case 10: return MatchAstroFragment.Companion.newInstance(male, female);
            case 11: return MatchMakingFragment.Companion.newInstance(male, female);
            default: return MatchMangalikFragment.Companion.newInstance(male, female);
        }
    }

    @Override
    public int getItemCount() {
        return count;
    }
}
