package com.midanor.samvat.kundali.ui

import com.midanor.samvat.CalendarApplication
import com.midanor.samvat.kundali.data.local.ProfileRepository
import com.midanor.samvat.kundali.ui.profiles.PlaceSearchRepository
import com.midanor.samvat.kundali.ui.profiles.PlaceSearchViewModel
import com.midanor.samvat.kundali.ui.profiles.ProfileViewModel

/** Builds the kundali view models with their repositories, on the application. */
object KundaliViewModelProvider {

    fun provideProvideProfileVewModel(): ProfileViewModel {
        val application = CalendarApplication.getInstance()
        return ProfileViewModel(ProfileRepository(application), application)
    }

    fun providePlaceSearchViewModel(): PlaceSearchViewModel {
        val application = CalendarApplication.getInstance()
        return PlaceSearchViewModel(PlaceSearchRepository(application), application)
    }
}
