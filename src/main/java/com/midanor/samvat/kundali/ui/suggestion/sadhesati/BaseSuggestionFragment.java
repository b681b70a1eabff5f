/*
 * Shared base for the suggestion pages. It lazily obtains a SuggestionViewModel scoped to the
 * fragment and, in onCreate, routes every error the view model publishes to showError. Subclasses
 * call getViewModel to observe their own LiveData and start fetches.
 */
package com.midanor.samvat.kundali.ui.suggestion.sadhesati;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.midanor.samvat.base.viewmodel.BaseViewModelFactory;
import com.midanor.samvat.kundali.data.network.models.response.ErrorModel;
import com.midanor.samvat.kundali.ui.BaseKundaliFragment;
import com.midanor.samvat.kundali.ui.suggestion.SuggestionViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public abstract class BaseSuggestionFragment extends BaseKundaliFragment {
    private final Lazy viewModel;

    public BaseSuggestionFragment() {
         // The ViewModelProvider is built on the first getViewModel call, not during construction.
         this.viewModel = LazyKt.lazy(new BaseSuggestionFragment.SuggestionViewModelInitializer());
    }

    protected final SuggestionViewModel getViewModel() {
        return (SuggestionViewModel)this.viewModel.getValue();
    }

    private static final void onErrorReceived( BaseSuggestionFragment fragment,  ErrorModel errorModel) {
        fragment.showError(errorModel);
    }


    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment itself is the owner, so errors are delivered from onCreate until the
        // fragment is destroyed, across view recreations.
        this.getViewModel().getErrorLiveData().observe(this, errorModel -> onErrorReceived(this, errorModel));
    }

    // Creates the suggestion view model on first access.
    private final class SuggestionViewModelInitializer extends Lambda<SuggestionViewModel> implements Function0<SuggestionViewModel> {
         SuggestionViewModelInitializer() {
            super(0);
        }

        @Override
        public final SuggestionViewModel invoke() {
             // Each fragment instance gets its own SuggestionViewModel, built through
             // SuggestionViewModelProvider.
             return new ViewModelProvider(BaseSuggestionFragment.this, new BaseViewModelFactory(SuggestionViewModelProvider.INSTANCE)).get(SuggestionViewModel.class);
        }
    }
}
