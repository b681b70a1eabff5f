/*
 * Supplies ProfileViewModel instances to BaseViewModelFactory: each invoke call delegates to the
 * shared KundaliViewModelProvider, and ProfileSelectionDialog passes the single INSTANCE.
 */
package com.midanor.samvat.kundali.ui.profiles;

import com.midanor.samvat.kundali.ui.KundaliViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ProfileViewModelProvider extends Lambda<ProfileViewModel> implements Function0<ProfileViewModel> {
    public static final ProfileViewModelProvider INSTANCE = new ProfileViewModelProvider();

    ProfileViewModelProvider() {
        super(0);
    }

    @Override
    public final ProfileViewModel invoke() {
        return KundaliViewModelProvider.INSTANCE.provideProvideProfileVewModel();
    }
}
