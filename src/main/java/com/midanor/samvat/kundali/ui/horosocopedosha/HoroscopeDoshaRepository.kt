/*
 * Supplies the dosha screen with profile data from the device store and with reports through
 * BaseRepository.call. The current profile is read, and a KundaliCache is read or written, on the
 * IO dispatcher. The cache is keyed by that profile's id. Each fetch sends one endpoint name with
 * the profile's parameters and names the response class to parse into.
 */
package com.midanor.samvat.kundali.ui.horosocopedosha

import android.app.Application
import com.india.hindicalender.kundali.data.local.cache.KundaliCache
import com.midanor.samvat.kundali.data.local.ProfileRepository
import com.midanor.samvat.kundali.data.local.models.Profile
import com.midanor.samvat.kundali.data.network.BaseRepository
import com.midanor.samvat.kundali.data.network.models.response.KalaspaDetails
import com.midanor.samvat.kundali.data.network.models.response.MangalikRoot
import com.midanor.samvat.kundali.data.network.models.response.PitraDosha
import com.midanor.samvat.kundali.data.network.models.response.SandeshastiLifeDetailsBase
import com.midanor.samvat.kundali.data.network.models.response.SandeshasticurrentDetails
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The current profile's doshas: its cache on the device, and the astrology API. */
class HoroscopeDoshaRepository(application: Application) : BaseRepository(application) {
    private val store = ProfileRepository(application)

    suspend fun getProfile(): Profile = withContext(Dispatchers.IO) { store.currentProfile }

    /**
     * The result is nullable, so callers must handle a profile that has no cached kundali.
     */
    suspend fun getCachedKundali(profile: Profile): KundaliCache? =
        withContext(Dispatchers.IO) { store.getCache(profile.id, KundaliCache::class.java) }

    /**
     * The cache is stored under the profile's id, the same key that getCachedKundali reads.
     */
    suspend fun saveKundali(profile: Profile, cache: KundaliCache) = withContext(Dispatchers.IO) { store.saveCache(profile.id, cache) }

    /**
     * The empty prefix leaves the profile's parameter names unchanged, unlike the m_ and f_
     * prefixes the match calls use.
     */
    suspend fun fetchKalaspaDosha(profile: Profile) = call("kalsarpa_details", profile.toParams(""), KalaspaDetails::class.java)

    suspend fun fetchMangalikDosha(profile: Profile) = call("manglik", profile.toParams(""), MangalikRoot::class.java)

    suspend fun fetchPitraDosha(profile: Profile) = call("pitra_dosha_report", profile.toParams(""), PitraDosha::class.java)

    suspend fun fetchSadesatiLifeStatus(profile: Profile) =
        call("sadhesati_life_details", profile.toParams(""), SandeshastiLifeDetailsBase::class.java)

    suspend fun fetchSadesatiCurrentStatus(profile: Profile) =
        call("sadhesati_current_status", profile.toParams(""), SandeshasticurrentDetails::class.java)
}
