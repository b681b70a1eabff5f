/*
 * Shows a simple match report for the two profiles kept by the base class. The steps run in
 * lifecycle order: onCreateView inflates and stores the data binding, and onViewCreated calls
 * loadData. loadData shows the loader, observes the view model's simple report with the view
 * lifecycle, and requests the report when both profiles exist. Each report that arrives hides the
 * loader and is bound and applied at once.
 */
package com.midanor.samvat.kundali.ui.matchprofile.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.midanor.samvat.kundali.data.local.models.Profile;
import com.midanor.samvat.kundali.data.network.models.response.MatchSimpleReport;
import com.midanor.samvat.samvat.databinding.FragmentSimpleReportBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SimpleReportFragment extends MatchProfileBaseFragment {

    public static final Factory Companion = new Factory(null);
    private FragmentSimpleReportBinding binding;

    public static final class Factory {

        private Factory() {
        }

        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Fails on a null profile. The bundle keys param1 and param2 are the ones the base
         * onCreate reads.
         */
        public final SimpleReportFragment newInstance(Profile male, Profile female) {
            Intrinsics.checkNotNullParameter(male, "male");
            Intrinsics.checkNotNullParameter(female, "female");
            SimpleReportFragment simpleReportFragment = new SimpleReportFragment();
            simpleReportFragment.setArguments(FACTORY.createArguments(male, female));
            return simpleReportFragment;
        }
    }

    /**
     * Binding reads throw if onCreateView has not run. The loader is hidden before the report is
     * bound, and executePendingBindings applies the report now rather than on the next frame.
     */
    private static final void showSimpleReport(SimpleReportFragment fragment, MatchSimpleReport matchSimpleReport) {
        FragmentSimpleReportBinding binding1 = fragment.binding;
        if (binding1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        } else {
            LinearLayout linearLayout = binding1.loader;
            fragment.hideLoader(linearLayout);
            FragmentSimpleReportBinding binding2 = fragment.binding;
            if (binding2 != null) {
                binding2.setSimpleReport(matchSimpleReport);
                FragmentSimpleReportBinding binding3 = fragment.binding;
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
        // Profiles and the error observer are set up by the base onCreate.
        super.onCreate(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        FragmentSimpleReportBinding inflated = FragmentSimpleReportBinding.inflate(layoutInflater, viewGroup, false);
        // Saved for loadData and showSimpleReport. The null branch throws instead of returning a
        // view.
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
        FragmentSimpleReportBinding currentBinding = this.binding;
        if (currentBinding != null) {
            LinearLayout linearLayout = currentBinding.loader;
            showLoader(linearLayout);
            // The observer lives with the view lifecycle, so it is removed when the view is
            // destroyed, and a new view gets the latest report replayed.
            getViewModel().getSimpleReport().observe(getViewLifecycleOwner(), report -> showSimpleReport(this, report));
            // A fetch starts only when both profiles are set; each early return leaves the loader
            // visible.
            Profile male = getMale();
            if (male != null) {
                Profile female = getFemale();
                if (female != null) {
                    getViewModel().fetchSimpleReport(male, female);
                    return;
                }
                return;
            }
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
