/*
 * Provides Kundli dosha results for the current profile, serving each one from a per-profile
 * KundaliCache when it is already there and from the repository otherwise. Each load method
 * launches a coroutine that reads the profile, looks up its cached kundali and, if the matching
 * section is present, posts it to that section's LiveData and stops. When the section is missing,
 * it fetches the section. On success it writes the response into the cached object, or into a new
 * KundaliCache if none exists, saves it for the profile and then posts it. On failure it posts the
 * error to errorLiveData from BaseViewModel.
 */
package com.midanor.samvat.kundali.ui.horosocopedosha

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.midanor.samvat.core.base.BaseViewModel
import com.midanor.samvat.kundali.data.local.models.Profile
import com.midanor.samvat.kundali.data.network.models.response.Either
import com.midanor.samvat.kundali.data.network.models.response.KalaspaDetails
import com.midanor.samvat.kundali.data.network.models.response.MangalikRoot
import com.midanor.samvat.kundali.data.network.models.response.PitraDosha
import com.midanor.samvat.kundali.data.network.models.response.SandeshastiLifeDetailsBase
import com.midanor.samvat.kundali.data.network.models.response.SandeshasticurrentDetails
import com.india.hindicalender.kundali.data.local.cache.KundaliCache
import kotlinx.coroutines.launch

/**
 * ViewModel for managing Kundli Analysis & Dosha data.
 * Handles API calls for Kalasarpa, Mangalik, Pitra, and Sadesathi doshas,
 * and manages the exposed LiveData. Error handling is done via BaseViewModel.
 */
class HoroscopeDoshaViewModel(
    val repository: HoroscopeDoshaRepository,
    application: Application
) : BaseViewModel(application) {

    // LiveData for each dosha result
    val kalaspaDosha = MutableLiveData<KalaspaDetails>()
    /**
     * This field and the four below are written only through value inside viewModelScope
     * coroutines, so each receives either a cached section or a fetched response.
     */
    val mangalikDosha = MutableLiveData<MangalikRoot>()
    /**
     * The current and lifetime Sadesathi results have separate LiveData, cache fields and load
     * methods, so loading one never fills the other.
     */
    val sandeshastiCurrent = MutableLiveData<SandeshasticurrentDetails>()
    val sandeshastiLife = MutableLiveData<SandeshastiLifeDetailsBase>()
    val pitraDosha = MutableLiveData<PitraDosha>()

    /**
     * Loads and caches Kalasarpa Dosha if not available.
     */
    fun loadKalasarpaDosha() {
        // The launch returns at once, and observers get the result later through kalaspaDosha or
        // errorLiveData.
        viewModelScope.launch {
            val profile: Profile = repository.getProfile()
            // A null result means nothing is stored for this profile, and the safe calls below
            // then fall through to the fetch.
            val cached = repository.getCachedKundali(profile)
            cached?.kalaspaDetails?.let {
                kalaspaDosha.value = it
                // The return@launch ends only this coroutine and skips the fetch, so a cached
                // section costs no network call.
                return@launch
            }
            // A Right result carries the response to store and show, while a Left result carries
            // an error that goes to errorLiveData with nothing saved.
            when (val result = repository.fetchKalaspaDosha(profile)) {
                is Either.Right -> {
                    // Reusing the cached object keeps sections stored earlier; for example, if
                    // mangalikRoot was cached but kalaspaDetails was not, the saved object now
                    // holds both.
                    val updated = cached ?: KundaliCache()
                    updated.kalaspaDetails = result.response
                    // Saving before posting means the next call for the same profile takes the
                    // cache branch above.
                    repository.saveKundali(profile, updated)
                    kalaspaDosha.value = result.response
                }
                is Either.Left -> errorLiveData.value = result.error
            }
        }
    }

    /**
     * Loads and caches Mangalik Dosha if not available.
     */
    fun loadMangalikDosha() {
        viewModelScope.launch {
            val profile: Profile = repository.getProfile()
            val cached = repository.getCachedKundali(profile)
            // Only mangalikRoot is checked, so other cached sections do not prevent a Mangalik
            // fetch when this one is missing.
            cached?.mangalikRoot?.let {
                mangalikDosha.value = it
                return@launch
            }
            when (val result = repository.fetchMangalikDosha(profile)) {
                is Either.Right -> {
                    // When there is no cache entry, a fresh KundaliCache is created, and only
                    // mangalikRoot is set on it before it is saved.
                    val updated = cached ?: KundaliCache()
                    updated.mangalikRoot = result.response
                    repository.saveKundali(profile, updated)
                    mangalikDosha.value = result.response
                }
                is Either.Left -> errorLiveData.value = result.error
            }
        }
    }

    /**
     * Loads and caches Pitra Dosha if not available.
     */
    fun loadPitraDosha() {
        viewModelScope.launch {
            val profile: Profile = repository.getProfile()
            val cached = repository.getCachedKundali(profile)
            // The cache check runs for every call, so the fetch below runs only while the
            // pitraDosha section is still unset.
            cached?.pitraDosha?.let {
                pitraDosha.value = it
                return@launch
            }
            when (val result = repository.fetchPitraDosha(profile)) {
                is Either.Right -> {
                    val updated = cached ?: KundaliCache()
                    updated.pitraDosha = result.response
                    repository.saveKundali(profile, updated)
                    pitraDosha.value = result.response
                }
                is Either.Left -> errorLiveData.value = result.error
            }
        }
    }

    /**
     * Loads and caches Sadesathi Life status if not available.
     */
    fun loadSadesatiLifeStatus() {
        viewModelScope.launch {
            val profile: Profile = repository.getProfile()
            val cached = repository.getCachedKundali(profile)
            // A cached lifetime result is posted as it is, with no refresh from the network.
            cached?.sandeshastiLife?.let {
                sandeshastiLife.value = it
                return@launch
            }
            when (val result = repository.fetchSadesatiLifeStatus(profile)) {
                is Either.Right -> {
                    // The fetched lifetime result is merged into the profile's existing cache
                    // entry rather than replacing the entry.
                    val updated = cached ?: KundaliCache()
                    updated.sandeshastiLife = result.response
                    repository.saveKundali(profile, updated)
                    sandeshastiLife.value = result.response
                }
                is Either.Left -> errorLiveData.value = result.error
            }
        }
    }

    /**
     * Loads and caches Sadesathi Current status if not available.
     */
    fun loadSadesatiCurrentStatus() {
        viewModelScope.launch {
            val profile: Profile = repository.getProfile()
            val cached = repository.getCachedKundali(profile)
            // The current Sadesathi status is taken from the cache whenever it is present, just
            // like the other sections.
            cached?.sandeshastiCurrent?.let {
                sandeshastiCurrent.value = it
                return@launch
            }
            when (val result = repository.fetchSadesatiCurrentStatus(profile)) {
                is Either.Right -> {
                    // This merges the fetched current status into the existing entry, or into a
                    // new one, before it is saved for the profile.
                    val updated = cached ?: KundaliCache()
                    updated.sandeshastiCurrent = result.response
                    repository.saveKundali(profile, updated)
                    sandeshastiCurrent.value = result.response
                }
                is Either.Left -> errorLiveData.value = result.error
            }
        }
    }
}
