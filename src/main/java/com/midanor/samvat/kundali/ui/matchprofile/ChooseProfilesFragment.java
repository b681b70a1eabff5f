/*
 * Keeps the two chosen profiles in fields and shows each one in its own card. Each choose button
 * opens ProfileSelectionDialog, and its listener stores the picked profile in the matching field
 * and updates that card. The match button hands both profiles to the host, which must be a
 * MatchProfileActivity. onCreateView reapplies the fields to the cards, so picks survive a rebuilt
 * view while the fragment instance lives, such as on return from the report.
 */
package com.midanor.samvat.kundali.ui.matchprofile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.midanor.samvat.kundali.data.local.models.Profile;
import com.midanor.samvat.kundali.ui.profiles.ProfileSelectionDialog;
import com.midanor.samvat.samvat.databinding.FragmentChooseProfilesBinding;
import com.midanor.samvat.samvat.databinding.FragmentMatchProfileBinding;
import com.samvat.odiacalander.R;

/** Picks the boy's and the girl's profile from the saved ones, then opens the report for the pair. */
public class ChooseProfilesFragment extends Fragment {

    private FragmentChooseProfilesBinding binding;
    private Profile male;
    private Profile female;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentChooseProfilesBinding.inflate(inflater, container, false);
        binding.maleCard.setLabel(getString(R.string.match_boy));
        binding.maleCard.setProfile(male);
        binding.femaleCard.setLabel(getString(R.string.match_girl));
        binding.femaleCard.setProfile(female);
        binding.maleCard.chooseButton.setOnClickListener(view -> choose(true));
        binding.femaleCard.chooseButton.setOnClickListener(view -> choose(false));
        binding.matchButton.setOnClickListener(view -> match());
        return binding.getRoot();
    }

    /**
     * forMale decides both which field and which card the pick updates. Choosing again for the
     * same side replaces the earlier profile.
     */
    private void choose(boolean forMale) {
        ProfileSelectionDialog dialog = ProfileSelectionDialog.factory.newInstance();
        dialog.setListener(profile -> {
            FragmentMatchProfileBinding card = forMale ? binding.maleCard : binding.femaleCard;
            if (forMale) {
                male = profile;
            } else {
                female = profile;
            }
            card.setProfile(profile);
        });
        dialog.show(getChildFragmentManager(), "profiles");
    }

    /**
     * Both profiles must be chosen; otherwise only a short toast appears and no report opens.
     */
    private void match() {
        if (male == null || female == null) {
            Toast.makeText(requireContext(), R.string.match_choose_both, Toast.LENGTH_SHORT).show();
            return;
        }
        ((MatchProfileActivity) requireActivity()).showReport(male, female);
    }
}
