/*
 * Holds the state shared by the match-profile tabs: the male and female profiles, read in onCreate
 * from the keys param1 and param2, and a MatchProfileViewModel created on first use. Subclasses
 * build arguments through FACTORY.createArguments, read the profiles through the getters, and
 * reach the view model through getViewModel. The base also routes the view model's errors to
 * showError.
 */
package com.midanor.samvat.kundali.ui.matchprofile.fragments;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.midanor.samvat.common.viewmodel.BaseViewModelFactory;
import com.midanor.samvat.kundali.data.local.models.Profile;
import com.midanor.samvat.kundali.data.network.models.response.ErrorModel;
import com.midanor.samvat.kundali.ui.BaseKundaliFragment;
import com.midanor.samvat.kundali.ui.matchprofile.MatchProfileViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class MatchProfileBaseFragment extends BaseKundaliFragment {

    public static final Factory FACTORY = new Factory(null);
    private Profile male;
    private Profile female;
    /**
     * Created on the first getViewModel call. A ViewModelProvider scoped to this fragment returns
     * the same instance for the fragment's lifetime, including across configuration changes, and
     * each fragment gets its own instance.
     */
    private final Lazy<MatchProfileViewModel> viewModel = LazyKt.lazy(() -> {
        BaseViewModelFactory factory = new BaseViewModelFactory(ViewModelSupplier.INSTANCE);
        return new ViewModelProvider(this, factory).get(MatchProfileViewModel.class);
    });

    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Throws if either profile is null; the check names param1 or param2 rather than male or
         * female.
         */
        public final Bundle createArguments(Profile male, Profile female) {
            Intrinsics.checkNotNullParameter(male, "param1");
            Intrinsics.checkNotNullParameter(female, "param2");
            Bundle bundle = new Bundle();
            bundle.putParcelable("param1", male);
            bundle.putParcelable("param2", female);
            return bundle;
        }
    }

    public final Profile getFemale() {
        return this.female;
    }

    public final MatchProfileViewModel getViewModel() {
        return this.viewModel.getValue();
    }

    public final Profile getMale() {
        return this.male;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.male = arguments.getParcelable("param1");
            this.female = arguments.getParcelable("param2");
        }
        // Observed with the fragment itself as owner, not the view lifecycle, so it is registered
        // once per onCreate and receives errors while the fragment is started.
        getViewModel().getError().observe(this, model -> handleError(this, model));
    }

    private static final void handleError(MatchProfileBaseFragment fragment, ErrorModel it) {
        fragment.showError(it);
    }

    public final void setFemale(Profile profile) {
        this.female = profile;
    }

    public final void setMale(Profile profile) {
        this.male = profile;
    }
}
