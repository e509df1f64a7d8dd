/*
 * A Hilt view model for one store's details screen. Its init block reads every navigation argument
 * from the SavedStateHandle once and combines an A/B setting with the check-stock argument to
 * decide whether stock reservation is offered. The screen observes a StateFlow of screen state
 * that starts at Idle, and a SharedFlow of one-off actions. The navigate methods turn taps into
 * those actions, carrying store fields or the reservation inputs.
 */
package com.renlelio.android.store.presentation.storedetails

import com.renlelio.android.store.domain.usecase.PlaceholderUseCase
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.renlelio.android.core.models.store.Location
import com.renlelio.android.core.models.store.Store
import com.renlelio.android.core.models.store_reservation.ProductDetails
import com.renlelio.android.core.models.store_reservation.ProductInfo
import com.renlelio.android.networking.NetworkManager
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
    internal val diagnosticHelper: CheckoutErrorReporter,
    internal val networkManager: NetworkManager,
    val storeDetailsTracker: TrackerHolder,
    private val checkIfStoreIsTemporarilyClosedUseCase: PlaceholderUseCase,
    private val getDayStringUseCase: PlaceholderUseCase,
    internal val shouldBlockStockEnquiriesUseCase: ProductUtilsUseCase,
    private val getStoreAddressUseCase: PlaceholderUseCase,
    internal val getStockReservationConfigUseCase: GetStockReservationConfigUseCase,
    featureFlags: BasketStateChecker,
    savedStateHandle: SavedStateHandle
) : ViewModel() {
    /**
     * Backing flow for state, exposed read-only through state.
     */
    internal val mutableState = MutableStateFlow<StoreDetailsState>(StoreDetailsState.Idle)
    val state: StateFlow<StoreDetailsState> = mutableState.asStateFlow()

    // One extra buffer slot so an event can be emitted without suspending.
    internal val mutableEvents = MutableSharedFlow<StoreDetailsAction>(extraBufferCapacity = 1)
    /**
     * The flow has no replay, so an action emitted while nobody collects is not kept for a later
     * collector.
     */
    val events: SharedFlow<StoreDetailsAction> = mutableEvents.asSharedFlow()

    val store: Store
    val productInfo: ProductInfo?
    private val inStock: String?
    val branchNumber: String?
    val productDetails: ProductDetails?
    internal val shouldHidePhone: Boolean
    private val isCheckStock: Boolean
    val available: Int
    internal val isFeatureEnabled: Boolean
    internal val shouldShowReserveStock: Boolean

    /**
     * All fields are assigned here from the arguments, so they stay fixed for the view model's
     * lifetime.
     */
    init {
        val args = StoreDetailsFragmentArgs.fromSavedStateHandle(savedStateHandle)
        store = args.store
        productInfo = args.productInfo
        inStock = args.inStock
        branchNumber = args.branchNumber
        productDetails = args.productDetails
        shouldHidePhone = args.hideStorePhone
        isCheckStock = args.isCheckStock
        available = args.available
        // The setting is read only once, so a change after construction has no effect on this
        // instance.
        isFeatureEnabled = featureFlags.repo.getAbSettings().storeStockEnabled
        // Both must hold. For example, with the setting on but isCheckStock false, reservation
        // stays hidden.
        shouldShowReserveStock = isFeatureEnabled && isCheckStock
    }

    /** The stock text the screen shows for this shop (the "inStock" argument). */
    val productsInStockText: String?
        get() = inStock

    /** Products that take no stock enquiries get no stock text. */
    fun isExcludedFromStockEnquiries(productDetails: ProductDetails, productInfo: ProductInfo): Boolean =
        shouldBlockStockEnquiriesUseCase.productUtils.matchesConfiguredPattern(productDetails.productCode, productInfo.isStoreOnly)

    /**
     * A null phone number becomes an empty string, so OpenDialer always receives a non-null value.
     * tryEmit does not suspend, and its Boolean result is not checked.
     */
    fun navigateToDialer() {
        mutableEvents.tryEmit(StoreDetailsAction.OpenDialer(store.phoneNumber.orEmpty()))
    }

    /**
     * Longitude is passed before latitude, matching the parameter order of OpenNavigation.
     */
    fun navigateToDirections() {
        mutableEvents.tryEmit(StoreDetailsAction.OpenNavigation(store.location.longitude, store.location.latitude))
    }

    /**
     * The available count is sent as the action's inStock Int. branchNumber, productDetails and
     * productInfo may be null.
     */
    fun navigateToReservationOption() {
        mutableEvents.tryEmit(StoreDetailsAction.OpenReservationView(branchNumber, store.name, productDetails, productInfo, available))
    }

    /**
     * Because the type is sealed, a when over these actions can be exhaustive.
     */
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
         * When no argument is given, show defaults to true.
         */
        data class ShowHideNetworkError(val show: Boolean = true) : StoreDetailsAction()

        data class OpenDialer(val phoneNumber: String) : StoreDetailsAction()

        data class ChangeProductInStockState(val inStock: String?) : StoreDetailsAction()

        data class ChangePhoneContactVisibility(val shouldHidePhone: Boolean) : StoreDetailsAction()
    }

    sealed class StoreDetailsState {

        data object Idle : StoreDetailsState()

        /**
         * The click lambdas take part in data-class equality by reference. Two ShowStore values
         * with the same data but newly created lambdas are therefore unequal, and a StateFlow will
         * emit both instead of dropping the second as a duplicate.
         */
        data class ShowStore(
            val location: Location,
            val phoneNumber: String,
            val title: String,
            val address: String?,
            val openingHoursTitle: String?,
            val storeWeek: List<StoreDayOpeningHours>,
            val callOnClick: () -> Unit,
            val directionsOnClick: () -> Unit,
            val openOnClick: () -> Unit,
            val reserveStock: ShowReserveStock?
        ) : StoreDetailsState()

        data class ShowReserveStock(
            val shouldShowRequestContainer: Boolean,
            val isRequestButtonEnable: Boolean,
            val isInStock: Boolean,
            val minimumStockThreshold: Int
        )
    }

    /**
     * One day's row in ShowStore.storeWeek, with its opening time, closed flag and notes.
     */
    data class StoreDayOpeningHours(
        val day: String,
        val dayDescription: String?,
        val openingTime: String,
        val isClosed: Boolean,
        val openingHourNotes: String
    )
}
