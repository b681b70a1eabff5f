/*
 * A zero-argument function object that returns a MatchProfileViewModel from
 * KundaliViewModelProvider on each call. Its single INSTANCE is what MatchProfileBaseFragment
 * passes to BaseViewModelFactory.
 */
package com.midanor.samvat.kundali.ui.matchprofile.fragments;

import com.midanor.samvat.kundali.ui.KundaliViewModelProvider;
import com.midanor.samvat.kundali.ui.matchprofile.MatchProfileViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ViewModelSupplier extends Lambda<MatchProfileViewModel> implements Function0<MatchProfileViewModel> {
        public static final ViewModelSupplier INSTANCE = new ViewModelSupplier();

        ViewModelSupplier() {
            super(0);
        }

        @Override
        public final MatchProfileViewModel invoke() {
            return KundaliViewModelProvider.INSTANCE.provideMatchProfileViewModel();
        }

}
