/*
 * Holds state and one-shot actions for a reservation success screen, built from a ProductInfoUtil
 * and a ReservationDraft. State is a StateFlow that starts at Loading and can become DrawSuccess
 * with the booking details. Actions go out on a separate SharedFlow.
 */
package com.renlelio.android.store_reservation.presentation.success

import androidx.lifecycle.ViewModel
import com.renlelio.android.store_reservation.domain.ReservationDraft
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import productinfo.ProductInfoUtil

class SuccessViewModel(
    val productInfoUtil: ProductInfoUtil,
    val reservationDetails: ReservationDraft,
) : ViewModel() {
    /**
     * Starts at Loading, so collectors get a value before any DrawSuccess is set.
     */
    val mutableState = MutableStateFlow<UiState>(UiState.Loading)
    val state: StateFlow<UiState> = mutableState.asStateFlow()
    /**
     * With no replay, an action reaches only current collectors; one buffer slot lets tryEmit
     * succeed without suspending.
     */
    private val mutableEvents = MutableSharedFlow<Action>(extraBufferCapacity = 1)
    val events: SharedFlow<Action> = mutableEvents.asSharedFlow()

    sealed class UiState {
        data object Loading : UiState()

        data class DrawSuccess(
            val productInfo: String,
            val storeName: String,
            val referenceNumber: String?,
            val email: String,
            val phoneNumber: String,
        ) : UiState()
    }

    sealed class Action {
        data object ContinueShopping : Action()
    }
}
