/*
 * Sends a reservation request through ReservationService, suspends until the Rx response arrives,
 * and maps it to a ReservationResult. Any failure other than coroutine cancellation becomes a
 * GenericError, so callers get a result instead of an exception.
 */
package com.renlelio.android.store_reservation.domain

import com.renlelio.android.core.network.body.ReservationRequestDetails

import kotlinx.coroutines.rx3.await

import app.network.response.ResponseTransformer
import reservation.ReservationService
import app.response.CaseReferenceParser
import kotlin.coroutines.cancellation.CancellationException

class CreateStockReservationUseCase(
    private val reservationService: ReservationService
) {

    suspend operator fun invoke(details: ReservationRequestDetails): ReservationResult {
        return try {
            reservationService
                .createReservationForProduct(details)
                .lift(ResponseTransformer(CaseReferenceParser()))
                .await()
                .let { reservationResponse ->
                    if (reservationResponse.errorMessage.isBlank())
                        // Success is chosen by a blank error message, while the failure branch
                        // reports the error code instead.
                        ReservationResult.Success(reservationResponse.caseReference)
                    else
                        ReservationResult.ReservationError(reservationResponse.errorCode)
                }
        } catch (error: Throwable) {
            // Cancellation is rethrown so that cancelling the calling coroutine still stops it
            // rather than being reported as an error.
            if (error is CancellationException) throw error
            ReservationResult.GenericError(error)
        }
    }
}
