package com.renlelio.android.store.presentation.storedetails

import androidx.compose.animation.core.i_2
import androidx.compose.ui.graphics.C_2
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.renlelio.android.core.models.store.Location
import com.renlelio.android.core.models.store.Store
import com.renlelio.android.core.models.store_reservation.ProductDetails
import com.renlelio.android.core.models.store_reservation.ProductInfo
import com.renlelio.android.networking.NetworkManager
import com.renlelio.android.store.domain.usecase.GetDayStringUseCase
import com.renlelio.android.store.domain.usecase.GetStockReservationConfigUseCase
import com.renlelio.android.store.domain.usecase.ProductUtilsUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import app.core.tracking.CheckoutErrorReporter
import app.basket.state.BasketStateChecker
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import tracking.TrackerHolder

@HiltViewModel
class StoreDetailsViewModel @Inject constructor(
    private val diagnosticHelper: CheckoutErrorReporter,
    private val networkManager: NetworkManager,
    val storeDetailsTracker: TrackerHolder,
    private val checkIfStoreIsTemporarilyClosedUseCase: i_2,
    private val getDayStringUseCase: GetDayStringUseCase,
    private val getShouldBlockStockEnquiriesUseCase: ProductUtilsUseCase,
    private val getStoreAddressUseCase: C_2,
    private val getStockReservationConfigUseCase: GetStockReservationConfigUseCase,
    featureFlags: BasketStateChecker,
    savedStateHandle: SavedStateHandle
) : ViewModel() {
    /**
     * Starts Idle, so collectors see Idle before any store details are posted.
     */
    private val _state = MutableStateFlow<StoreDetailsState>(StoreDetailsState.Idle)
    val state: StateFlow<StoreDetailsState> = _state.asStateFlow()

    // One extra buffer slot so an event can be emitted without suspending.
    private val _events = MutableSharedFlow<StoreDetailsAction>(extraBufferCapacity = 1)
    /**
     * Replay is zero, so an event emitted while nothing collects is not delivered later.
     */
    val events: SharedFlow<StoreDetailsAction> = _events.asSharedFlow()

    val store: Store
    val productInfo: ProductInfo?
    private val inStock: String?
    val branchNumber: String?
    val productDetails: ProductDetails?
    private val shouldHidePhone: Boolean
    private val isCheckStock: Boolean
    val available: Int
    private val isFeatureEnabled: Boolean
    private val shouldShowReserveStock: Boolean

    init {
        // The navigation arguments are read once from the SavedStateHandle, so every field below
        // stays fixed for the life of this view model.
        val args = StoreDetailsFragmentArgs.fromSavedStateHandle(savedStateHandle)
        store = args.store
        productInfo = args.productInfo
        inStock = args.inStock
        branchNumber = args.branchNumber
        productDetails = args.productDetails
        shouldHidePhone = args.hideStorePhone
        isCheckStock = args.isCheckStock
        available = args.available
        // The flag is read once when the view model is built, so a later change to it is not seen
        // until a new instance is created.
        isFeatureEnabled = featureFlags.repo.isEnabled().isStockReservationEnabled
        // Reserve-stock UI needs both the stock-reservation flag and the check-stock argument;
        // either one false hides it.
        shouldShowReserveStock = isFeatureEnabled && isCheckStock
    }

    sealed class StoreDetailsAction {

        data class OpenNavigation(
            val longitude: Double,
            val latitude: Double,
        ) : StoreDetailsAction()

        data class OpenReservationView(
            val branchNumber: String?,
            val storeName: String?,
            val productDetails: ProductDetails?,
            val productInfo: ProductInfo?,
            val inStock: Int,
        ) : StoreDetailsAction()

        /**
         * With the default, ShowHideNetworkError() means show the error; hiding needs show =
         * false.
         */
        data class ShowHideNetworkError(val show: Boolean = true) : StoreDetailsAction()

        data class OpenDialer(val phoneNumber: String) : StoreDetailsAction()

        data class ChangeProductInStockState(val inStock: String?) : StoreDetailsAction()

        data class ChangePhoneContactVisibility(val shouldHidePhone: Boolean) : StoreDetailsAction()
    }

    sealed class StoreDetailsState {

        data object Idle : StoreDetailsState()

        /**
         * The click lambdas are part of data-class equality, so a state built with new lambda
         * instances never equals the previous one and StateFlow will emit it again.
         */
        data class ShowStore(
            val location: Location,
            val phoneNumber: String,
            val title: String,
            val address: String?,
            val openingHoursTitle: String?,
            val storeWeek: List<StoreDayOpeningHours>,
            val onPhoneClicked: () -> Unit,
            val onRouteClicked: () -> Unit,
            val onReservationClicked: () -> Unit,
            val reserveStock: ShowReserveStock?
        ) : StoreDetailsState()

        data class ShowReserveStock(
            val shouldShowRequestContainer: Boolean,
            val isRequestButtonEnable: Boolean,
            val isInStock: Boolean,
            val minimumStockThreshold: Int
        )
    }

    data class StoreDayOpeningHours(
        val name: String,
        val nameContentDescription: String?,
        val description: String,
        val isClosed: Boolean,
        val note: String
    )
}
