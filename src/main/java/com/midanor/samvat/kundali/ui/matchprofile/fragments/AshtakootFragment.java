/*
 * Shows an Ashtakoot result for the two profiles that the base class reads from the fragment
 * arguments. After the view is inflated, loadData shows the loader and observes the view model's
 * Ashtakoot details with the view lifecycle. It starts a fetch only when both profiles are
 * present. Each delivered value hides the loader and is written into the data binding. The binding
 * field is set in onCreateView and read through getBinding, which throws while the field is still
 * unset.
 */
package com.midanor.samvat.kundali.ui.matchprofile.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.midanor.samvat.kundali.data.local.models.Profile;
import com.midanor.samvat.kundali.data.network.models.response.AshtakootDetails;
import com.midanor.samvat.samvat.databinding.FragmentAshtakootBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AshtakootFragment extends MatchProfileBaseFragment {

    public static final Factory Companion = new Factory(null);
    public FragmentAshtakootBinding binding;

    public static final class Factory {

        private Factory() {
        }

        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Both profiles must be non-null. The arguments bundle is built by the base class factory,
         * so the base onCreate can read the profiles back under the same keys.
         */
        public final AshtakootFragment newInstance(Profile male, Profile female) {
            Intrinsics.checkNotNullParameter(male, "male");
            Intrinsics.checkNotNullParameter(female, "female");
            AshtakootFragment ashtakootFragment = new AshtakootFragment();
            ashtakootFragment.setArguments(FACTORY.createArguments(male, female));
            return ashtakootFragment;
        }
    }

    /**
     * Each delivered value is displayed through showAshtakoot.
     */
    private static final void observeAshtakoot(AshtakootFragment fragment, AshtakootDetails it) {
        showAshtakoot(fragment, it);
    }

    /**
     * The loader is hidden first, and executePendingBindings then applies the new value now rather
     * than on the next frame.
     */
    private static final void showAshtakoot(AshtakootFragment fragment, AshtakootDetails it) {
        LinearLayout linearLayout = fragment.getBinding().loader;
        fragment.hideLoader(linearLayout);
        fragment.getBinding().setAshtakootDetails(it);
        fragment.getBinding().executePendingBindings();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        if (arguments != null) {
            arguments.getString("param1");
            arguments.getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        FragmentAshtakootBinding inflated = FragmentAshtakootBinding.inflate(layoutInflater, viewGroup, false);
        setBinding(inflated);
        return getBinding().getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        loadData();
    }

    public final FragmentAshtakootBinding getBinding() {
        FragmentAshtakootBinding currentBinding = this.binding;
        if (currentBinding != null) {
            return currentBinding;
        }
        // This call always throws, so reading the binding before onCreateView has run fails at
        // once; the throw null after it only closes the path for Java.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    public void loadData() {
        // The loader stays visible until the first value arrives. If either profile is missing, no
        // fetch starts, so the loader stays up unless the LiveData already holds a value.
        LinearLayout linearLayout = getBinding().loader;
        showLoader(linearLayout);
        // Observing with the view lifecycle owner removes the observer when the view is destroyed,
        // and a recreated view receives the latest value again.
        getViewModel().getAshtakootDetails().observe(getViewLifecycleOwner(), details -> observeAshtakoot(this, details));
        Profile female = getFemale();
        if (female != null) {
            Profile male = getMale();
            if (male != null) {
                getViewModel().fetchAshtakootDetails(male, female);
            }
        }
    }

    public final void setBinding(FragmentAshtakootBinding fragmentBinding) {
        Intrinsics.checkNotNullParameter(fragmentBinding, "<set-?>");
        this.binding = fragmentBinding;
    }
}
