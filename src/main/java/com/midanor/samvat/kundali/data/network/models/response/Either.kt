package com.midanor.samvat.kundali.data.network.models.response

/** A repository answer: Left with the error, or Right with the response. */
sealed class Either<out L, out R> {
    data class Left<out L>(val error: L) : Either<L, Nothing>()
    data class Right<out R>(val response: R) : Either<Nothing, R>()
}
