/*
 * Binds the match report screen: the pair line, a tab layout and a ViewPager2. setMale and
 * setFemale each store one profile and rebuild the pair line from both stored profiles. Connecting
 * the tabs to the pager is left to the caller. The static inflate builds fragment_match_report
 * into the given container.
 */
package com.midanor.samvat.samvat.databinding;

import android.view.*;
import android.widget.*;

import androidx.databinding.*;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.midanor.samvat.kundali.data.local.models.Profile;
import com.samvat.odiacalander.R;

public class FragmentMatchReportBinding extends ViewDataBinding {
    public final TextView pair;
    public final TabLayout tabLayout;
    public final ViewPager2 pager;
    protected Profile mMale;
    protected Profile mFemale;

    public FragmentMatchReportBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        pair = root.findViewById(R.id.pair);
        tabLayout = root.findViewById(R.id.tab_layout);
        pager = root.findViewById(R.id.pager);
    }

    public static FragmentMatchReportBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_match_report, root, attachToRoot);
    }

    public void setMale(Profile value) {
        mMale = value;
        bindPair();
    }

    public void setFemale(Profile value) {
        mFemale = value;
        bindPair();
    }

    /**
     * The line is rebuilt from both fields on every call, so the order of setMale and setFemale
     * does not matter. A missing side becomes an empty string, e.g. only a male named "A" gives "A
     * ♥ ".
     */
    private void bindPair() {
        pair.setText((mMale == null ? "" : mMale.getName()) + " ♥ " + (mFemale == null ? "" : mFemale.getName()));
    }
}
