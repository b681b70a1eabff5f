package com.midanor.samvat.kundali.ui.profiles

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.midanor.samvat.kundali.data.local.ProfileRepository
import com.midanor.samvat.kundali.data.local.models.Profile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The saved profiles: list, save, delete (the list is posted again after each change), and the current one. */
class ProfileViewModel(val repository: ProfileRepository, application: Application) : AndroidViewModel(application) {

    val profilesLiveData = MutableLiveData<List<Profile>>()
    val savedLiveData = MutableLiveData<Profile>()
    val currentProfileLiveData = MutableLiveData<Profile?>()

    fun fetchProfiles() {
        viewModelScope.launch {
            profilesLiveData.value = withContext(Dispatchers.IO) { repository.profiles }
        }
    }

    fun deleteProfile(profile: Profile) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) { repository.deleteProfile(profile) }
            fetchProfiles()
        }
    }

    /** Saves a new or edited profile; the first one saved becomes the current profile. */
    fun saveProfile(profile: Profile) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                val first = repository.currentProfile == null
                repository.saveProfile(profile)
                if (first) repository.setCurrentProfile(profile)
            }
            savedLiveData.value = profile
        }
    }

    /** Posts the current profile (null when none is saved). */
    fun fetchCurrentProfile() {
        viewModelScope.launch {
            currentProfileLiveData.value = withContext(Dispatchers.IO) { repository.currentProfile }
        }
    }

    fun setCurrentProfile(profile: Profile) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) { repository.setCurrentProfile(profile) }
            currentProfileLiveData.value = profile
        }
    }
}
