/*
 * Shows mangalik details alongside both profiles. The factory stores the pair as arguments, and
 * onCreateView inflates the binding. onViewCreated calls loadData, which shows the loader,
 * observes the view model's mangalik details and then requests them for the pair. Unlike a bare
 * value binding, each emission also binds both profiles, so the layout can show them next to the
 * result.
 */
package com.midanor.samvat.kundali.ui.matchprofile.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.midanor.samvat.kundali.data.local.models.Profile;
import com.midanor.samvat.samvat.databinding.MangalikBinding;

public final class MatchMangalikFragment extends MatchBaseFragment {

    public static final Companion Companion = new Companion();

    private MangalikBinding binding;

    public static final class Companion {
        private Companion() {
        }

        public final MatchMangalikFragment newInstance(Profile male, Profile female) {
            MatchMangalikFragment fragment = new MatchMangalikFragment();
            fragment.setArguments(Args.create(male, female));
            return fragment;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = MangalikBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadData();
    }

    public void loadData() {
        showLoader(binding.loader);
        // Each emission hides the loader and sets the details together with both profiles before
        // executePendingBindings applies them in one pass.
        getViewModel().getMangalikDetails().observe(getViewLifecycleOwner(), it -> {
            hideLoader(binding.loader);
            binding.setDetails(it);
            // The profiles are read again from the arguments on every emission, so the layout
            // always gets the same pair the load was requested for.
            binding.setFirstProfile(getFirstProfile());
            binding.setSecondProfile(getSecondProfile());
            binding.executePendingBindings();
        });
        // The request needs both profiles to be non-null, and the second profile is its first
        // argument. If one is missing, the loader is not hidden here.
        Profile female = getSecondProfile();
        if (female != null) {
            Profile male = getFirstProfile();
            if (male != null) {
                getViewModel().loadMangalikDetails(female, male);
            }
        }
    }

}
