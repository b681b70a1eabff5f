/*
 * Shows the dosha breakdown for two PapaSamyam results side by side, one in firstLayout and one in
 * secondLayout of the same binding. loadData shows the loader, observes the view model's first and
 * second PapaSamyam results, and requests each with a flag: true for the first request and false
 * for the second. Each result is set on its half of the binding and then split into three lists
 * (ascendant, moon and venus), each given a fresh DoshaAdapter. Only the first result hides the
 * loader, so the loader's state depends on the first result alone.
 */
package com.midanor.samvat.kundali.ui.matchprofile.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.midanor.samvat.kundali.data.local.models.Profile;
import com.midanor.samvat.kundali.data.network.models.response.Ascendant;
import com.midanor.samvat.kundali.data.network.models.response.Moon;
import com.midanor.samvat.kundali.data.network.models.response.PapaSamyam;
import com.midanor.samvat.kundali.data.network.models.response.Venus;
import com.midanor.samvat.kundali.ui.adapter.DoshaAdapter;
import com.midanor.samvat.samvat.databinding.FragmentDoshaBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class DoshaFragment extends MatchProfileBaseFragment {

    public static final Factory Companion = new Factory(null);

    private FragmentDoshaBinding binding;

    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Both profiles must be non-null here, even though loadData issues a request when only one
         * of them is set.
         */
        public final DoshaFragment newInstance(Profile male, Profile female) {
            Intrinsics.checkNotNullParameter(male, "male");
            Intrinsics.checkNotNullParameter(female, "female");
            DoshaFragment doshaFragment = new DoshaFragment();
            doshaFragment.setArguments(FACTORY.createArguments(male, female));
            return doshaFragment;
        }
    }

    /**
     * Builds three adapters for firstLayout, one per list, each starting empty. A null result or a
     * missing section leaves that list empty but still attached. A new adapter replaces the old
     * one on every delivery, so repeated results never pile onto earlier doshas. This must run
     * after onCreateView, because each binding read throws before then, and while the fragment is
     * attached, because requireContext throws when there is no context.
     */
    private final void setupAdapters(PapaSamyam papaSamyam) {
        Context context = requireContext();

        DoshaAdapter ascendantAdapter = new DoshaAdapter(context, new ArrayList<>());
        FragmentDoshaBinding binding1 = this.binding;
        if (binding1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding1.firstLayout.ascendantList.setAdapter(ascendantAdapter);
        Ascendant ascendant = papaSamyam == null ? null : papaSamyam.getAscendant();
        if (ascendant != null) {
            ascendantAdapter.addDoshas(ascendant.getDosha());
        }
        // Asks the list to redraw from the adapter's current contents after any addDoshas call.
        ascendantAdapter.notifyDataSetChanged();

        DoshaAdapter moonAdapter = new DoshaAdapter(context, new ArrayList<>());
        FragmentDoshaBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding2.firstLayout.moonList.setAdapter(moonAdapter);
        Moon moon = papaSamyam == null ? null : papaSamyam.getMoon();
        if (moon != null) {
            moonAdapter.addDoshas(moon.getDosha());
        }
        moonAdapter.notifyDataSetChanged();

        DoshaAdapter venusAdapter = new DoshaAdapter(context, new ArrayList<>());
        FragmentDoshaBinding binding3 = this.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding3.firstLayout.venusList.setAdapter(venusAdapter);
        Venus venus = papaSamyam != null ? papaSamyam.getVenus() : null;
        if (venus != null) {
            venusAdapter.addDoshas(venus.getDosha());
        }
        venusAdapter.notifyDataSetChanged();
    }

    /**
     * Same three-list setup as setupAdapters, but it targets secondLayout; keep the two methods in
     * step when a list is added or renamed.
     */
    private final void setupSecondAdapters(PapaSamyam papaSamyam) {
        Context context = requireContext();
        DoshaAdapter ascendantAdapter = new DoshaAdapter(context, new ArrayList<>());
        FragmentDoshaBinding binding1 = this.binding;
        if (binding1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding1.secondLayout.ascendantList.setAdapter(ascendantAdapter);
        Ascendant ascendant = papaSamyam == null ? null : papaSamyam.getAscendant();
        if (ascendant != null) {
            ascendantAdapter.addDoshas(ascendant.getDosha());
        }
        ascendantAdapter.notifyDataSetChanged();
        DoshaAdapter moonAdapter = new DoshaAdapter(context, new ArrayList<>());
        FragmentDoshaBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding2.secondLayout.moonList.setAdapter(moonAdapter);
        Moon moon = papaSamyam == null ? null : papaSamyam.getMoon();
        if (moon != null) {
            moonAdapter.addDoshas(moon.getDosha());
        }
        moonAdapter.notifyDataSetChanged();
        DoshaAdapter venusAdapter = new DoshaAdapter(context, new ArrayList<>());
        FragmentDoshaBinding binding3 = this.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding3.secondLayout.venusList.setAdapter(venusAdapter);
        Venus venus = papaSamyam != null ? papaSamyam.getVenus() : null;
        if (venus != null) {
            venusAdapter.addDoshas(venus.getDosha());
        }
        venusAdapter.notifyDataSetChanged();
    }

    /**
     * Handles the first result: binds it to firstLayout, flushes the binding so its views are
     * current, fills the first three lists, and only then hides the loader.
     */
    private static final void showFirstDetails(DoshaFragment fragment, PapaSamyam it) {
        FragmentDoshaBinding binding1 = fragment.binding;
        if (binding1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding1.firstLayout.setPapaSamyam(it);
        FragmentDoshaBinding binding2 = fragment.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding2.executePendingBindings();
        fragment.setupAdapters(it);
        FragmentDoshaBinding binding3 = fragment.binding;
        if (binding3 != null) {
            LinearLayout linearLayout = binding3.loader;
            fragment.hideLoader(linearLayout);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /**
     * Handles the second result the same way for secondLayout but leaves the loader alone. If the
     * first result never arrives, the loader stays visible even after this runs.
     */
    private static final void showSecondDetails(DoshaFragment fragment, PapaSamyam it) {
        FragmentDoshaBinding binding1 = fragment.binding;
        if (binding1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding1.secondLayout.setPapaSamyam(it);
        FragmentDoshaBinding binding2 = fragment.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding2.executePendingBindings();
        fragment.setupSecondAdapters(it);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        FragmentDoshaBinding inflated = FragmentDoshaBinding.inflate(layoutInflater, viewGroup, false);
        // Kept in the field for loadData and the show methods. The null branch throws rather than
        // returning a view.
        this.binding = inflated;
        if (inflated == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        return inflated.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        loadData();
    }

    public void loadData() {
        FragmentDoshaBinding binding1 = this.binding;
        if (binding1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        LinearLayout linearLayout = binding1.loader;
        showLoader(linearLayout);
        // Both observers are tied to the view lifecycle, so they go away with the view, and a
        // recreated view receives the latest first and second results again.
        getViewModel().getSecondPapaSamyam().observe(getViewLifecycleOwner(), it -> showSecondDetails(this, it));
        getViewModel().getFirstPapaSamyam().observe(getViewLifecycleOwner(), it -> showFirstDetails(this, it));
        // Each request checks only one profile. The first needs male and may pass a null female;
        // the second needs female and may pass a null male. With both set, two requests go out.
        Profile male = getMale();
        if (male != null) {
            getViewModel().fetchPapaSamyam(male, getFemale(), true);
        }
        if (getFemale() != null) {
            getViewModel().fetchPapaSamyam(getMale(), getFemale(), false);
        }
    }
}
