/*
 * Gives the suggestion screens the current profile, a per-profile cache of suggestions on the
 * device, and four astrology API calls. Local reads and writes go through one ProfileRepository on
 * the IO dispatcher. Each API call sends the map from the profile's toParams through the inherited
 * call helper.
 */
package com.midanor.samvat.kundali.ui.suggestion

import android.app.Application
import com.india.hindicalender.kundali.data.local.entity.SuggestionCache
import com.midanor.samvat.kundali.data.local.ProfileRepository
import com.midanor.samvat.kundali.data.local.models.Profile
import com.midanor.samvat.kundali.data.network.BaseRepository
import com.midanor.samvat.kundali.data.network.models.response.BasicGemDetails
import com.midanor.samvat.kundali.data.network.models.response.PoojaSuggesion
import com.midanor.samvat.kundali.data.network.models.response.RudhrakshaSuggestion
import com.midanor.samvat.kundali.data.network.models.response.SadhesatiSuggestion
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The current profile's suggestions: its cache on the device, and the astrology API. */
class SuggestionRepository(application: Application) : BaseRepository(application) {
    private val store = ProfileRepository(application)

    suspend fun getProfile(): Profile = withContext(Dispatchers.IO) { store.currentProfile }

    /**
     * Keyed by the profile's id; the result is nullable, so callers must handle a profile with
     * nothing cached.
     */
    suspend fun getCache(profile: Profile): SuggestionCache? =
        withContext(Dispatchers.IO) { store.getCache(profile.id, SuggestionCache::class.java) }

    suspend fun saveCache(profile: Profile, cache: SuggestionCache) = withContext(Dispatchers.IO) { store.saveCache(profile.id, cache) }

    suspend fun updateProfile(profile: Profile) = withContext(Dispatchers.IO) { store.updateProfile(profile) }

    /**
     * The four API methods differ only in endpoint and response class; each passes the same
     * toParams("") map, so a change to the profile's parameters reaches all of them.
     */
    suspend fun getGemDetails(profile: Profile) = call("basic_gem_suggestion", profile.toParams(""), BasicGemDetails::class.java)

    suspend fun getPoojaSuggestion(profile: Profile) = call("puja_suggestion", profile.toParams(""), PoojaSuggesion::class.java)

    suspend fun getRudrakshaSuggestion(profile: Profile) =
        call("rudraksha_suggestion", profile.toParams(""), RudhrakshaSuggestion::class.java)

    suspend fun getSadhesatiSuggestion(profile: Profile) =
        call("sadhesati_remedies", profile.toParams(""), SadhesatiSuggestion::class.java)
}
