/*
 * The view lifecycle drives the flow: onCreateView inflates and keeps the data binding, and
 * onViewCreated calls loadData, which shows the loader, observes partner details and starts the
 * fetch. Each delivered value hides the loader, is set on the binding and is applied at once. The
 * binding field stays null until onCreateView, and each method that reads it throws before then.
 */
package com.midanor.samvat.kundali.ui.matchprofile.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.midanor.samvat.kundali.data.local.models.Profile;
import com.midanor.samvat.kundali.data.network.models.response.PartnerDetails;
import com.midanor.samvat.samvat.databinding.FragmentPartnerDetailsBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Shows partner details for the two profiles held by the base class, fetched through the view
 * model when both are set.
 */
public final class PartnerDetailsFragment extends MatchProfileBaseFragment {

    public static final Factory Companion = new Factory(null);
    private FragmentPartnerDetailsBinding binding;

    public static final class Factory {

        private Factory() {
        }

        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Requires both profiles. They travel in the arguments bundle, so a fragment recreated by
         * the system can read them again in the base onCreate.
         */
        public final PartnerDetailsFragment newInstance(Profile male, Profile female) {
            Intrinsics.checkNotNullParameter(male, "male");
            Intrinsics.checkNotNullParameter(female, "female");
            PartnerDetailsFragment partnerDetailsFragment = new PartnerDetailsFragment();
            partnerDetailsFragment.setArguments(FACTORY.createArguments(male, female));
            return partnerDetailsFragment;
        }
    }

    /**
     * Hides the loader first, then sets the result and executes pending bindings so the views show
     * it immediately. Any read of the binding field before onCreateView throws.
     */
    private static final void showPartnerDetails(PartnerDetailsFragment fragment, PartnerDetails partnerDetails) {
        FragmentPartnerDetailsBinding binding1 = fragment.binding;
        if (binding1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        } else {
            LinearLayout linearLayout = binding1.loader;
            fragment.hideLoader(linearLayout);
            FragmentPartnerDetailsBinding binding2 = fragment.binding;
            if (binding2 != null) {
                binding2.setPartnerDetails(partnerDetails);
                FragmentPartnerDetailsBinding binding3 = fragment.binding;
                if (binding3 != null) {
                    binding3.executePendingBindings();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Only delegates; the base onCreate reads both profiles and starts observing errors.
        super.onCreate(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        FragmentPartnerDetailsBinding inflated = FragmentPartnerDetailsBinding.inflate(layoutInflater, viewGroup, false);
        // Stored before returning, so loadData, called from onViewCreated right after, can reach
        // the loader.
        this.binding = inflated;
        if (inflated != null) {
            return inflated.getRoot();
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        loadData();
    }

    public void loadData() {
        FragmentPartnerDetailsBinding currentBinding = this.binding;
        if (currentBinding != null) {
            LinearLayout linearLayout = currentBinding.loader;
            showLoader(linearLayout);
            // Tied to the view lifecycle, so the observer is removed with the view and a recreated
            // view gets the latest partner details again.
            getViewModel().getPartnerDetails().observe(getViewLifecycleOwner(), details -> showPartnerDetails(this, details));
            // Without both profiles, nothing is fetched, and the loader stays shown unless a value
            // is already held.
            if (getMale() != null && getFemale() != null) {
                getViewModel().fetchPartnerDetails(getMale(), getFemale());
            }
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
