/*
 * Supplies SuggestionViewModel instances to BaseViewModelFactory. BaseSuggestionFragment uses the
 * single INSTANCE, which delegates each invoke call to the shared KundaliViewModelProvider, so how
 * the view model is built is decided there.
 */
package com.midanor.samvat.kundali.ui.suggestion.sadhesati;

import com.midanor.samvat.kundali.ui.KundaliViewModelProvider;
import com.midanor.samvat.kundali.ui.suggestion.SuggestionViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class SuggestionViewModelProvider extends Lambda<SuggestionViewModel> implements Function0<SuggestionViewModel> {
    public static final SuggestionViewModelProvider INSTANCE = new SuggestionViewModelProvider();

    SuggestionViewModelProvider() {
        super(0);
    }

    @Override
    public final SuggestionViewModel invoke() {
        return KundaliViewModelProvider.INSTANCE.provideSuggestionViewModel();
    }
}
