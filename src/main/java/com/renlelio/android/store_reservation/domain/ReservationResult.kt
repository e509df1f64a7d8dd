/*
 * Closed set of reservation outcomes: a case reference, a service error code, or a thrown error.
 */
package com.renlelio.android.store_reservation.domain

sealed class ReservationResult {
    data class Success(val caseReference: String) : ReservationResult()
    data class ReservationError(val code: String) : ReservationResult()
    data class GenericError(val throwable: Throwable) : ReservationResult()
}
