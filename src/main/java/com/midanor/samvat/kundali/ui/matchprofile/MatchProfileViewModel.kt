/*
 * Turns each repository call into a coroutine whose result lands in one LiveData per report. load
 * runs the request in viewModelScope, so the work stops when the ViewModel is cleared. It runs on
 * the main dispatcher, so values are set directly. A Right result sets the target LiveData and a
 * Left sets the shared error. Repeated calls start parallel requests, and whichever finishes last
 * sets the value.
 */
package com.midanor.samvat.kundali.ui.matchprofile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.midanor.samvat.kundali.data.local.models.Profile
import com.midanor.samvat.kundali.data.network.models.response.*
import kotlinx.coroutines.launch

/** One per match tab: each call fetches one report of the pair into its LiveData, or an ErrorModel into error. */
class MatchProfileViewModel(private val repository: MatchProfileRepository) : ViewModel() {

    /**
     * Shared by every load, so one observer sees failures from all reports, and it holds only the
     * latest error.
     */
    val error = MutableLiveData<ErrorModel>()
    val birthDetails = MutableLiveData<MatchBirthDetails>()
    val ashtakootDetails = MutableLiveData<AshtakootDetails>()
    val simpleReport = MutableLiveData<MatchSimpleReport>()
    val partnerDetails = MutableLiveData<PartnerDetails>()
    val firstPapaSamyam = MutableLiveData<PapaSamyam>()
    val secondPapaSamyam = MutableLiveData<PapaSamyam>()
    val matchPercentage = MutableLiveData<MatchPercentage>()
    val detailReport = MutableLiveData<MatchDetailReport>()
    val obstraction = MutableLiveData<MatchObstruction>()
    val dashKootDetails = MutableLiveData<DashKootDetails>()
    val astroDetails = MutableLiveData<MatchAstroDetails>()
    val matchMakingDetails = MutableLiveData<MatchMakingReport>()
    val mangalikDetails = MutableLiveData<MatchMangalikReport>()

    private fun <T> load(target: MutableLiveData<T>, request: suspend () -> Either<ErrorModel, T>) {
        viewModelScope.launch {
            when (val result = request()) {
                is Either.Right -> target.value = result.response
                is Either.Left -> error.value = result.error
            }
        }
    }

    /**
     * The fetch methods take the male then the female, the same order the repository expects.
     */
    fun fetchBirthDetails(male: Profile, female: Profile) =
        load(birthDetails) { repository.fetchBirthDetails(male, female) }

    fun fetchAshtakootDetails(male: Profile, female: Profile) =
        load(ashtakootDetails) { repository.fetchAshtakootDetails(male, female) }

    fun fetchSimpleReport(male: Profile, female: Profile) =
        load(simpleReport) { repository.fetchSimpleReport(male, female) }

    fun fetchPartnerDetails(male: Profile, female: Profile) =
        load(partnerDetails) { repository.fetchPartnerDetails(male, female) }

    /** first: the male's papasamyam into firstPapaSamyam, else the female's into secondPapaSamyam. */
    fun fetchPapaSamyam(male: Profile?, female: Profile?, first: Boolean) {
        // When the chosen side is null, the method returns before any request, so neither the
        // target nor error changes.
        val profile = (if (first) male else female) ?: return
        load(if (first) firstPapaSamyam else secondPapaSamyam) { repository.fetchPapaSamyam(profile) }
    }

    // The Match* tabs pass the second profile (the female) first.
    fun loadMatchPercentage(female: Profile, male: Profile) =
        load(matchPercentage) { repository.fetchMatchPercentage(male, female) }

    /**
     * Like the other load methods here, this takes the female first and passes the repository the
     * male then the female. Swapping the arguments at a call site would swap the m_ and f_ fields
     * that are sent.
     */
    fun loadDetailReport(female: Profile, male: Profile) =
        load(detailReport) { repository.fetchDetailReport(male, female) }

    fun loadObstraction(female: Profile, male: Profile) =
        load(obstraction) { repository.fetchObstraction(male, female) }

    fun loadDashKootDetails(female: Profile, male: Profile) =
        load(dashKootDetails) { repository.fetchDashKootDetails(male, female) }

    fun loadAstroDetails(female: Profile, male: Profile) =
        load(astroDetails) { repository.fetchAstroDetails(male, female) }

    fun loadMatchMakingDetails(female: Profile, male: Profile) =
        load(matchMakingDetails) { repository.fetchMatchMakingDetails(male, female) }

    fun loadMangalikDetails(female: Profile, male: Profile) =
        load(mangalikDetails) { repository.fetchMangalikDetails(male, female) }
}
