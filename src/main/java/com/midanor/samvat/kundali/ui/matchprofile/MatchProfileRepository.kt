/*
 * Wraps each match-making endpoint in one suspend call through BaseRepository.call, giving the
 * endpoint name and the response class. Every pair call builds its parameters with pair, passing
 * the male first and the female second. fetchPapaSamyam instead sends a single profile with
 * unprefixed fields. MatchProfileViewModel consumes each result as an Either holding either an
 * ErrorModel or the response.
 */
package com.midanor.samvat.kundali.ui.matchprofile

import android.app.Application
import com.midanor.samvat.kundali.data.local.models.Profile
import com.midanor.samvat.kundali.data.network.BaseRepository
import com.midanor.samvat.kundali.data.network.models.response.*

/** The astrology API's match-making calls: the male's birth fields as m_*, the female's as f_*. */
class MatchProfileRepository(application: Application) : BaseRepository(application) {

    // The two prefixes keep the profiles' field names apart, so when the two parameter sets are
    // joined, the female's values cannot replace the male's.
    private fun pair(male: Profile, female: Profile) = male.toParams("m_") + female.toParams("f_")

    suspend fun fetchBirthDetails(male: Profile, female: Profile) =
        call("match_birth_details", pair(male, female), MatchBirthDetails::class.java)

    suspend fun fetchAshtakootDetails(male: Profile, female: Profile) =
        call("match_ashtakoot_points", pair(male, female), AshtakootDetails::class.java)

    suspend fun fetchSimpleReport(male: Profile, female: Profile) =
        call("match_simple_report", pair(male, female), MatchSimpleReport::class.java)

    suspend fun fetchPartnerDetails(male: Profile, female: Profile) =
        call("partner_report", pair(male, female), PartnerDetails::class.java)

    suspend fun fetchMatchPercentage(male: Profile, female: Profile) =
        call("match_percentage", pair(male, female), MatchPercentage::class.java)

    suspend fun fetchDetailReport(male: Profile, female: Profile) =
        call("match_making_detailed_report", pair(male, female), MatchDetailReport::class.java)

    suspend fun fetchObstraction(male: Profile, female: Profile) =
        call("match_obstructions", pair(male, female), MatchObstruction::class.java)

    suspend fun fetchDashKootDetails(male: Profile, female: Profile) =
        call("match_dashakoot_points", pair(male, female), DashKootDetails::class.java)

    suspend fun fetchAstroDetails(male: Profile, female: Profile) =
        call("match_astro_details", pair(male, female), MatchAstroDetails::class.java)

    suspend fun fetchMatchMakingDetails(male: Profile, female: Profile) =
        call("match_making_report", pair(male, female), MatchMakingReport::class.java)

    suspend fun fetchMangalikDetails(male: Profile, female: Profile) =
        call("match_manglik_report", pair(male, female), MatchMangalikReport::class.java)

    // Takes a single profile, so the ViewModel requests each partner's result separately.
    suspend fun fetchPapaSamyam(profile: Profile) =
        call("papasamyam_details", profile.toParams(""), PapaSamyam::class.java)
}
