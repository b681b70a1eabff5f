/*
 * Supplies four kinds of suggestion (pooja, gem, rudraksha, sadhesati) to the UI through LiveData,
 * each loaded on demand for the profile the repository returns. Every fetch method runs in
 * viewModelScope and first reads that profile's SuggestionCache. If the matching field is already
 * set, it posts that value and stops without a network call. Otherwise it asks the repository, and
 * on a Right result writes the response into the cache record, saves it and posts the response. A
 * Left result goes to errorLiveData from the base class.
 */
package com.midanor.samvat.kundali.ui.suggestion

import android.app.Application
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.midanor.samvat.common.base.BaseViewModel
import com.midanor.samvat.kundali.data.network.models.response.BasicGemDetails
import com.midanor.samvat.kundali.data.network.models.response.Either
import com.midanor.samvat.kundali.data.network.models.response.PoojaSuggesion
import com.midanor.samvat.kundali.data.network.models.response.RudhrakshaSuggestion
import com.midanor.samvat.kundali.data.network.models.response.SadhesatiSuggestion
import com.midanor.samvat.utills.LocaleHelper
import com.india.hindicalender.kundali.data.local.entity.SuggestionCache
import kotlinx.coroutines.launch

/**
 * The repository is the only source used here for the profile, the per-profile cache and the
 * network results.
 */
class SuggestionViewModel constructor(val repository: SuggestionRepository, application: Application) :
    BaseViewModel(application) {

    private val poojaLiveData = run {
        MutableLiveData<PoojaSuggesion>()
    }
    private val gemLiveData = run {
        MutableLiveData<BasicGemDetails>()
    }
    private val rudrakshaLiveData = run {
        MutableLiveData<RudhrakshaSuggestion>()
    }
    private val sadhesatiLiveData = run {
        MutableLiveData<SadhesatiSuggestion>()
    }

    /**
     * The persisted locale is read from the application once, at construction.
     */
    init {
        setLocale(LocaleHelper.getPersistedData(application))
    }

    fun setLocale(localeData: String): Unit {
        // The locale is not kept by this view model.
    }

    /**
     * These getters hand out the mutable instances themselves, so any caller can post values as
     * well as observe them.
     */
    fun getPoojaLiveData(): MutableLiveData<PoojaSuggesion> {
        return poojaLiveData
    }

    fun getGemLiveData(): MutableLiveData<BasicGemDetails> {
        return gemLiveData
    }

    fun getRudrakshaLiveData(): MutableLiveData<RudhrakshaSuggestion> {
        return rudrakshaLiveData
    }

    fun getSadhesatiLiveData(): MutableLiveData<SadhesatiSuggestion> {
        return sadhesatiLiveData
    }

    /**
     * Of the four fetches, only this one logs a cache hit.
     */
    fun fetchGemSuggestion() {
        viewModelScope.launch {
            val profile = repository.getProfile()
            var cache = repository.getCache(profile)
            // Both a missing cache record and a record without gem details fall through to the
            // network call.
            if (cache?.gemDetails != null) {
                Log.d("from cache","gem details")
                gemLiveData.value = cache?.gemDetails
                return@launch
            }
            val either = repository.getGemDetails(profile)
            if (either is Either.Right) {
                // A new SuggestionCache is made only when the profile had no record, so the first
                // successful response can still be stored. An existing record is reused, and
                // fields it already holds are saved back with it.
                var updated = cache ?: SuggestionCache()
                updated.gemDetails = either.response
                // The cache is saved before the value is posted, so observers only see a response
                // after it has been stored.
                repository.saveCache(profile, updated)
                gemLiveData.value = either.response
            } else if (either is Either.Left) {
                errorLiveData.value = either.error
            }

        }
    }

    fun fetchPoojaSuggestion() {
        viewModelScope.launch {
            val profile = repository.getProfile()
            var cache = repository.getCache(profile)
            if (cache?.poojaSuggestion != null) {
                poojaLiveData.value = cache?.poojaSuggestion
                return@launch
            }
            val either = repository.getPoojaSuggestion(profile)
            if (either is Either.Right) {
                var updated = cache ?: SuggestionCache()
                updated.poojaSuggestion = either.response
                repository.saveCache(profile, updated)

                poojaLiveData.value = either.response
            } else if (either is Either.Left) {
                errorLiveData.value = either.error
            }
        }
    }

    /**
     * Follows the same cache-then-network path as the gem and pooja fetches, and also calls
     * updateProfile after saving.
     */
    fun fetchRudrakshaSuggestion() {
        viewModelScope.launch {
            val profile = repository.getProfile()
            var cache = repository.getCache(profile)
            if (cache?.rudrakshaSuggestion != null) {
                rudrakshaLiveData.value = cache?.rudrakshaSuggestion
                return@launch
            }
            val either = repository.getRudrakshaSuggestion(profile)
            if (either is Either.Right) {
                var updated = cache ?: SuggestionCache()
                updated.rudrakshaSuggestion = either.response
                repository.saveCache(profile, updated)
                // This runs only on success, after saveCache, with the same profile that was used
                // for the lookup.
                repository.updateProfile(profile)
                rudrakshaLiveData.value = either.response
            } else if (either is Either.Left) {
                errorLiveData.value = either.error
            }
        }
    }

    /**
     * Mirrors the rudraksha fetch: cache check, network call, then saveCache and updateProfile on
     * success.
     */
    fun fetchSadhesatiSuggestion() {
        viewModelScope.launch {
            val profile = repository.getProfile()
            var cache = repository.getCache(profile)
            if (cache?.sadhesatiSuggestion != null)  {
                sadhesatiLiveData.value = cache?.sadhesatiSuggestion
                return@launch
            }
            val either = repository.getSadhesatiSuggestion(profile)
            if (either is Either.Right) {
                var updated = cache ?: SuggestionCache()
                updated.sadhesatiSuggestion = either.response
                repository.saveCache(profile, updated)
                repository.updateProfile(profile)
                sadhesatiLiveData.value = either.response
            } else if (either is Either.Left) {
                errorLiveData.value = either.error
            }
        }
    }
}
