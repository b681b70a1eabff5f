/*
 * Looks up places by name. searchPlaces in the view model starts a coroutine and the repository
 * asks the astrology API's geo_details endpoint. The answer lands in placesLiveData, or on failure
 * in the inherited errorLiveData.
 */
package com.midanor.samvat.kundali.ui.profiles

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.midanor.samvat.common.base.BaseViewModel
import com.midanor.samvat.kundali.data.network.BaseRepository
import com.midanor.samvat.kundali.data.network.models.response.Either
import com.midanor.samvat.kundali.data.network.models.response.GeoDetails
import kotlinx.coroutines.launch

/** Place search on the astrology API (geo_details). */
class PlaceSearchRepository(application: Application) : BaseRepository(application) {
    /**
     * Sends the typed text as the place parameter and caps the matches at ten; maxRows goes as the
     * string "10", like the other value in the map.
     */
    suspend fun searchPlaces(query: String) = call("geo_details", mapOf("place" to query, "maxRows" to "10"), GeoDetails::class.java)
}

class PlaceSearchViewModel(val repository: PlaceSearchRepository, application: Application) : BaseViewModel(application) {
    val placesLiveData = MutableLiveData<GeoDetails>()

    fun searchPlaces(query: String) {
        viewModelScope.launch {
            // Right carries the parsed GeoDetails and Left the error; viewModelScope drops the
            // coroutine, and so the result, once the view model is cleared.
            when (val result = repository.searchPlaces(query)) {
                is Either.Right -> placesLiveData.value = result.response
                is Either.Left -> errorLiveData.value = result.error
            }
        }
    }
}
