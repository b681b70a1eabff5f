/*
 * Serves as the factory source for the kundali screens. Each function reads the application
 * singleton, builds a new repository on it and returns a new view model. BaseViewModelFactory
 * receives these functions as lambdas, as the dashboard does, so a ViewModelProvider calls them
 * only when its owner has no view model of that class yet.
 */
package com.midanor.samvat.kundali.ui

import com.midanor.samvat.CalendarApplication
import com.midanor.samvat.kundali.data.local.ProfileRepository
import com.midanor.samvat.kundali.ui.matchprofile.MatchProfileRepository
import com.midanor.samvat.kundali.ui.matchprofile.MatchProfileViewModel
import com.midanor.samvat.kundali.ui.horosocopedosha.HoroscopeDoshaRepository
import com.midanor.samvat.kundali.ui.horosocopedosha.HoroscopeDoshaViewModel
import com.midanor.samvat.kundali.ui.profiles.PlaceSearchRepository
import com.midanor.samvat.kundali.ui.profiles.PlaceSearchViewModel
import com.midanor.samvat.kundali.ui.profiles.ProfileViewModel
import com.midanor.samvat.kundali.ui.suggestion.SuggestionRepository
import com.midanor.samvat.kundali.ui.suggestion.SuggestionViewModel

/** Builds the kundali view models with their repositories, on the application. */
object KundaliViewModelProvider {

    /**
     * Java code reaches this function through INSTANCE, as KundaliDashBoardActivity does.
     */
    fun provideProvideProfileVewModel(): ProfileViewModel {
        val application = CalendarApplication.getInstance()
        return ProfileViewModel(ProfileRepository(application), application)
    }

    fun providePlaceSearchViewModel(): PlaceSearchViewModel {
        val application = CalendarApplication.getInstance()
        return PlaceSearchViewModel(PlaceSearchRepository(application), application)
    }

    /**
     * MatchProfileViewModel is the only view model here whose constructor takes just the
     * repository, without the application.
     */
    fun provideMatchProfileViewModel(): MatchProfileViewModel =
        MatchProfileViewModel(MatchProfileRepository(CalendarApplication.getInstance()))

    fun provideSuggestionViewModel(): SuggestionViewModel {
        val application = CalendarApplication.getInstance()
        return SuggestionViewModel(SuggestionRepository(application), application)
    }

    fun provideHoroscopeDoshaViewModel(): HoroscopeDoshaViewModel {
        val application = CalendarApplication.getInstance()
        return HoroscopeDoshaViewModel(HoroscopeDoshaRepository(application), application)
    }
}
