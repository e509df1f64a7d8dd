/*
 * Runs the reservation screen: state goes out through a StateFlow and one-shot alerts or
 * navigation through a SharedFlow. submitReservation puts the quantity on the shared
 * ReservationDraft and builds a request. processReservation shows Loading and calls the use case
 * in viewModelScope. Success records the result on the draft and opens the next page, a
 * reservation error code picks an alert, and a generic error becomes a state with a retry.
 */
package com.renlelio.android.store_reservation.presentation.stock

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renlelio.android.core.models.store_reservation.CustomerDetails
import com.renlelio.android.core.models.store_reservation.StoreDetails
import com.renlelio.android.core.network.body.ReservationRequestDetails
import com.renlelio.android.store_reservation.data.validating.CustomerDetailsValidationError
import com.renlelio.android.store_reservation.domain.CreateStockReservationUseCase
import com.renlelio.android.store_reservation.domain.ReservationDraft
import com.renlelio.android.store_reservation.domain.ReservationResult
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import productinfo.ProductInfoUtil
import app.tracking2.ShopTracker
import validation.CustomerValidator

class StoreStockReservationViewModel(
    val productInfoUtil: ProductInfoUtil,
    val validator: CustomerValidator,
    val storeStockReservationTracker: ShopTracker,
    val reservationDetails: ReservationDraft,
    private val createStockReservationUseCase: CreateStockReservationUseCase
) : ViewModel() {

    /**
     * This class sets Loading and GenericError itself, while the focus listeners set
     * ValidationError.
     */
    sealed class ViewState {
        data object Loading : ViewState()

        data class DrawForm(val headerProductInfo: String, val storeName: String, val maxProductQuantity: Int) : ViewState()

        /**
         * Each field holds one message, and a listener fills only the field it checked.
         */
        data class ValidationError(
            val validationError: CustomerDetailsValidationError? = null,
            val invalidName: String? = null,
            val invalidEmail: String? = null,
            val invalidPhoneNumber: String? = null,
            val invalidPostcode: String? = null,
        ) : ViewState()

        data class GenericError(
            val throwable: Throwable?,
            val retry: (() -> Unit)?
        ) : ViewState()    }

    /**
     * It is public and mutable because the focus listeners write validation errors into it
     * directly.
     */
    val mutableViewState = MutableStateFlow<ViewState>(ViewState.Loading)
    val viewState = mutableViewState.asStateFlow()

    /**
     * With no replay, an effect emitted while nothing collects is lost. The one extra slot lets
     * tryEmit buffer an effect for a slow collector without suspending.
     */
    private val mutableViewEffects = MutableSharedFlow<ViewEffect>(replay = 0, extraBufferCapacity = 1)
    val viewEffects = mutableViewEffects.asSharedFlow()

    fun submitReservation(customerDetails: CustomerDetails, quantity: Int, address: String?) {
        // The request below takes productDetails from the same draft; if that is null, the
        // quantity is not recorded.
        reservationDetails.productDetails?.quantityRequired = quantity
        val reservationRequestDetails = ReservationRequestDetails().apply {
            storeDetails = StoreDetails(reservationDetails.storeCode)
            productDetails = reservationDetails.productDetails
            this.customerDetails = customerDetails
            // A null address is sent as an empty string, and the same text also fills the comment.
            this.address = address.orEmpty()
            comment = address.orEmpty()
        }
        processReservation(reservationRequestDetails)
    }

    private fun processReservation(reservationRequestDetails: ReservationRequestDetails) {
        // Loading is set before launching, so a retry passes through it again.
        mutableViewState.value = ViewState.Loading

        viewModelScope.launch {
            when (val result = createStockReservationUseCase(reservationRequestDetails)) {
                is ReservationResult.Success -> {
                    // A missing productInfo or productId is reported as an empty string.
                    storeStockReservationTracker.reportReservationSuccess(reservationDetails.storeCode, reservationDetails.productInfo?.productId ?: "")
                    // The case reference from the result is kept in the draft's locale field.
                    reservationDetails.locale = result.caseReference
                    reservationDetails.reservedQuantity = reservationRequestDetails.productDetails?.quantityRequired ?: 0
                    reservationDetails.customerDetails = reservationRequestDetails.customerDetails
                    mutableViewEffects.tryEmit(ViewEffect.OpenNextPage)
                }
                is ReservationResult.ReservationError -> {
                    // Three codes share the branch alert, and any code not listed falls to the
                    // unknown-error alert.
                    val viewEffect = when (result.code) {
                        "reservation_disabled_global" -> ViewEffect.ShowBranchErrorAlert
                        "branch_not_found" -> ViewEffect.ShowBranchErrorAlert
                        "reservation_disabled_for_branch" -> ViewEffect.ShowBranchErrorAlert
                        "insufficient_stock" -> ViewEffect.ShowInsufficientStockErrorAlert
                        "minimumStockThreshold_not_found" -> ViewEffect.ShowMinimumStockThresholdErrorAlert
                        "internal_error" -> ViewEffect.ShowInternalErrorAlert
                        else -> ViewEffect.ShowUnknownErrorAlert
                    }
                    mutableViewEffects.tryEmit(viewEffect)
                }
                is ReservationResult.GenericError -> {
                    // The retry captures the original request, so it re-enters processReservation
                    // and resends identical details without going through submitReservation.
                    mutableViewState.value = ViewState.GenericError(result.throwable, retry = { processReservation(reservationRequestDetails) })
                }
            }
        }
    }

    /**
     * A new collector never receives past effects, so an alert is not shown again when collection
     * restarts.
     */
    sealed class ViewEffect {
        data object ShowMinimumStockThresholdErrorAlert : ViewEffect()
        data object ShowInsufficientStockErrorAlert : ViewEffect()
        data object ShowInternalErrorAlert : ViewEffect()
        data object ShowUnknownErrorAlert : ViewEffect()
        data object ShowBranchErrorAlert : ViewEffect()
        data object OpenNextPage : ViewEffect()
    }
}
