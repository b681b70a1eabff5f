/*
 * Shows the report tabs for one pair and binds both profiles into the layout. newInstance stores
 * the pair with the same argument factory the tab fragments use. onCreateView reads them back,
 * with "param1" as the male and "param2" as the female. The length of the match_tabs array sets
 * both the adapter's page count and the tab labels.
 */
package com.midanor.samvat.kundali.ui.matchprofile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayoutMediator;
import com.midanor.samvat.kundali.data.local.models.Profile;
import com.midanor.samvat.kundali.ui.adapter.MatchReportPagerAdapter;
import com.midanor.samvat.kundali.ui.matchprofile.fragments.MatchProfileBaseFragment;
import com.midanor.samvat.samvat.databinding.FragmentMatchReportBinding;
import com.samvat.odiacalander.R;

/** The 13 report tabs of one pair; the profiles ride in the arguments as the tabs' own do. */
public class MatchReportFragment extends Fragment {

    public static MatchReportFragment newInstance(Profile male, Profile female) {
        MatchReportFragment fragment = new MatchReportFragment();
        // Keeping the profiles in the arguments rather than in fields lets them return when the
        // system recreates the fragment.
        fragment.setArguments(MatchProfileBaseFragment.FACTORY.createArguments(male, female));
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Profile male = requireArguments().getParcelable("param1");
        Profile female = requireArguments().getParcelable("param2");
        FragmentMatchReportBinding binding = FragmentMatchReportBinding.inflate(inflater, container, false);
        binding.setMale(male);
        binding.setFemale(female);
        String[] titles = getResources().getStringArray(R.array.match_tabs);
        binding.pager.setAdapter(new MatchReportPagerAdapter(this, male, female, titles.length));
        new TabLayoutMediator(binding.tabLayout, binding.pager, (tab, position) -> tab.setText(titles[position])).attach();
        return binding.getRoot();
    }
}
