package com.midanor.samvat.kundali.data.network

import android.app.Application
import com.midanor.samvat.kundali.data.network.models.response.Either
import com.midanor.samvat.kundali.data.network.models.response.ErrorModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Base of the kundali repositories: one astrology API call off the main thread, as an Either. */
open class BaseRepository(protected val application: Application) {

    protected suspend fun <T> call(path: String, params: Map<String, String>, type: Class<T>): Either<ErrorModel, T> =
        withContext(Dispatchers.IO) {
            try {
                Either.Right(KundaliApiClient.call(application, path, params, type))
            } catch (e: KundaliApiClient.ApiError) {
                Either.Left(e.error)
            }
        }
}
