/*
 * Drives a check-stock screen. It loads a product's colour and size model, finds stores near the
 * device or around a default coordinate, and maps the stores, the attributes panel and a stock
 * filter into a list of view types published on a state flow. Control runs loadProduct →
 * applyColorSizeModel → findLocation → a store use case → showStores; colour and size changes
 * re-enter through onProductDataChanged. showStores reads the shared mutable state (skuId, the
 * selected model, the filter model and storeModels) on every rebuild, so each step updates that
 * state before calling it. One-shot events go on a separate shared flow, and every error carries a
 * retry lambda that repeats the step that failed.
 */
package com.renlelio.android.instore.presentation.check_stock

import analytics.tracker.TrackerHolder
import analytics.tracker.TrackerState
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.basket.state.BasketStateChecker
import app.checkstock.ui.UiCheckStoreModel
import app.checkstock.ui.UiCompositeCheckStockModelList
import app.checkstock.ui.UiShowOnlyWithStockModel
import app.ui.stub.ViewTypes
import com.renlelio.android.core.models.store.Store
import com.renlelio.android.core.models.store_reservation.ProductDetails
import com.renlelio.android.core.models.store_reservation.ProductInfo
import com.renlelio.android.instore.domain.check_stock.CheckStockMapperHolder
import com.renlelio.android.instore.domain.check_stock.CheckStockResult
import com.renlelio.android.instore.domain.check_stock.ColorSizeModelResult
import com.renlelio.android.instore.domain.check_stock.GetColourSizeModelUseCase
import com.renlelio.android.instore.domain.check_stock.GetStoresByDefaultLocationUseCase
import com.renlelio.android.instore.domain.check_stock.GetStoresByLocationUseCase
import com.renlelio.android.instore.domain.check_stock.LoadProductAndGetColourSizeModelUseCase
import com.renlelio.android.instore.domain.check_stock.LocationRepositoryHolder
import com.renlelio.android.instore.domain.check_stock.LocationState
import com.renlelio.android.instore.domain.check_stock.ProductInfoHolder
import com.renlelio.android.instore.domain.check_stock.StoresResult
import com.renlelio.android.instore.domain.check_stock.StoresWithStockResult
import com.renlelio.android.product_common.models.ColorSizeModel
import com.renlelio.android.product_common.models.ColourSpec
import com.renlelio.android.product_common.models.ProductSizeModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import product.sizes.ProductSelectionController

/**
 * The SavedStateHandle is not stored; it is read once in init for the navigation arguments.
 */
@HiltViewModel
class CheckStockViewModel @Inject constructor(
    private val checkStockTracker: TrackerState,
    private val permissionTracker: TrackerHolder,
    private val checkLocationUseCase: LocationRepositoryHolder,
    private val mapProductDetailsUseCase: ProductInfoHolder,
    private val changeColorAndSizeDelegate: ProductSelectionController,
    internal val loadProductAndGetColourSizeModelUseCase: LoadProductAndGetColourSizeModelUseCase,
    private val getColourSizeModelUseCase: GetColourSizeModelUseCase,
    private val getStoresByDefaultLocationUseCase: GetStoresByDefaultLocationUseCase,
    private val getStoresByLocationUseCase: GetStoresByLocationUseCase,
    private val getStoresWithStockUseCase: CheckStockMapperHolder,
    private val featureFlags: BasketStateChecker,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Each path that starts a load sets Loading first, then replaces it with ShowStores, Error or
     * the location dialog.
     */
    private val _uiState: MutableStateFlow<UiState> = MutableStateFlow(UiState.Loading)
    val uiStateFlow: StateFlow<UiState> = _uiState.asStateFlow()

    /**
     * One buffer slot lets tryEmit hand an event to a slow collector without suspending; with no
     * replay, an event emitted while nothing collects is not kept.
     */
    private val _actionFlow: MutableSharedFlow<Action> = MutableSharedFlow(extraBufferCapacity = 1)
    val actionFlow: SharedFlow<Action> = _actionFlow.asSharedFlow()

    private val analyticCategory: String
    /**
     * Mutable because onProductDataChanged replaces it with the current SKU code of the newly
     * selected product, which later lookups and OpenStore use.
     */
    private var skuId: String
    private val productId: String
    private val hideStorePhone: Boolean
    val isLssStockType: Boolean

    private var firstLoad = true
    /**
     * Null until the first colour/size model loads; while null, onStoreSelected does nothing and
     * showStores builds without an attributes model.
     */
    private var selectedColorSizeModel: ColorSizeModel? = null
    /**
     * One instance is mutated and passed to every rebuild, so the filter choice survives store
     * reloads and product changes.
     */
    private val showOnlyStoresWithStock = UiShowOnlyWithStockModel()
    /**
     * Holds the latest successful store lookup; filter and expand toggles rebuild from it without
     * fetching again.
     */
    private var storeModels: List<UiCheckStoreModel> = emptyList()

    sealed class UiState {
        data object Loading : UiState()
        data object ShowLocationSettingsDialog : UiState()
        data class Error(val error: Throwable, val retry: () -> Unit) : UiState()
        data class ShowStores(
            val isCheckInStore: Boolean,
            val checkInStoreEnabled: Boolean,
            val uiModels: List<ViewTypes>,
        ) : UiState()
    }

    sealed class Action {
        data object OnPositiveLocationAnswer : Action()
        data object ShowLocationSnackbar : Action()
        data class OpenStore(
            val store: Store,
            val storeStockType: Boolean,
            val shouldHideStorePhone: Boolean,
            val inStock: String,
            val available: Int,
            val branchNumber: String,
            val productDetails: ProductDetails,
            val productInfo: ProductInfo,
        ) : Action()
    }

    init {
        val args = CheckStockFragmentArgs.fromSavedStateHandle(savedStateHandle)
        analyticCategory = args.analyticCategory
        skuId = args.productSku
        productId = args.productId
        hideStorePhone = args.hideStorePhone
        isLssStockType = args.storeType
    }

    fun showError(error: Throwable, retry: () -> Unit) {
        // The retry is wrapped in a new lambda, so the state always holds a fresh Error value even
        // when the same retry is passed twice.
        _uiState.value = UiState.Error(error) { retry() }
    }

    fun onLocationAnswer(applyLocation: Boolean) {
        // A positive answer only emits the action and starts no load here; a negative one also
        // falls back to the default coordinate.
        if (applyLocation) {
            _actionFlow.tryEmit(Action.OnPositiveLocationAnswer)
        } else {
            _actionFlow.tryEmit(Action.ShowLocationSnackbar)
            loadDataWithDefaultCoordinate()
        }
    }

    /** Colour and size choices reload the model through [onProductDataChanged]; the product loads first. */
    fun onCreate() {
        changeColorAndSizeDelegate.selectionChangedCallback = CheckStockViewModelOnCreate(this)
        loadProduct(productId, skuId)
    }

    /** Shows Loading, then loads the product's colour/size model; a loaded model starts the store lookup. */
    fun loadProduct(productId: String, productSkuId: String) {
        _uiState.value = UiState.Loading
        viewModelScope.launch { CheckStockViewModelLoadProduct(this@CheckStockViewModel, productId, productSkuId).load() }
    }

    /** Yes on the location dialog: the settings screen opens, and [findLocation] runs again on return. */
    fun onPositiveLocationAnswer() {
        permissionTracker.trackLocationOptIn()
        // Leaving the dialog state before emitting means a later dismiss callback finds another
        // state and does not also decline.
        _uiState.value = UiState.Loading
        onLocationAnswer(true)
    }

    fun onNegativeLocationAnswer() {
        permissionTracker.trackLocationOptOut()
        onLocationAnswer(false)
    }

    /** No on the location dialog, or the dialog closed: unless an answer already moved on, it declines. */
    fun onShowLocationSettingsDialogDismissed() {
        // Only a dialog that is still showing counts as a decline, so an answer already given is
        // not tracked or loaded twice.
        if (_uiState.value == UiState.ShowLocationSettingsDialog) onNegativeLocationAnswer()
    }

    fun onStoreSelected(store: Store, inStock: String, available: Int?, branchNumber: String) {
        // With no model loaded there is no product to describe, so no store is opened.
        val product = selectedColorSizeModel?.product ?: return
        val sku = product.currentSku
        _actionFlow.tryEmit(
            Action.OpenStore(
                store, isLssStockType, hideStorePhone, inStock, available ?: 0, branchNumber,
                ProductDetails(product.code, skuId, product.title, sku.price.now, 1, product.seoURL),
                ProductInfo(product.id, product.title, sku.color, sku.size, product.isStoreOnly)
            )
        )
    }

    fun changedStoreFilter(onlyWithStock: Boolean) {
        // The flag is set before the rebuild so showStores picks it up; the retry applies the same
        // filter value again.
        showOnlyStoresWithStock.isOnlyStoreWithStock = onlyWithStock
        showStores { changedStoreFilter(onlyWithStock) }
    }

    fun onSizeClicked(size: ProductSizeModel) {
        // Before a model loads, the delegate receives a null product.
        changeColorAndSizeDelegate.selectSize(size, selectedColorSizeModel?.product)
    }

    fun onColourSelected(colourSpec: ColourSpec) {
        changeColorAndSizeDelegate.selectColour(colourSpec, selectedColorSizeModel?.product)
    }

    fun openCloseColorAndSize(open: Boolean) {
        // Stored on the model so the rebuild shows it, and applyColorSizeModel carries it over to
        // the next model.
        selectedColorSizeModel?.isExpanded = open
        showStores { openCloseColorAndSize(open) }
    }

    // Loads stores near the device when location is usable, otherwise falls back to the default coordinate.
    fun findLocation() {
        // Three outcomes: a usable location fetches nearby stores, a missing location asks via the
        // dialog, and any other state falls back to the default coordinate.
        when (checkLocationUseCase.checkLocation(skuId)) {
            LocationState.HasLocation -> {
                _uiState.value = UiState.Loading
                viewModelScope.launch {
                    when (val storesResult = getStoresByLocationUseCase(
                        productId, skuId, isLssStockType
                    )) {
                        is CheckStockResult.Success -> {
                            storeModels = storesResult.stores
                            // Retrying repeats the whole lookup, including the location check.
                            showStores { findLocation() }
                        }
                        is CheckStockResult.Error -> {
                            _uiState.value = UiState.Error(storesResult.throwable) { findLocation() }
                        }
                        CheckStockResult.LocationUnavailableError -> {
                            // The location check passed but no position came back, so stores load
                            // around the default coordinate instead.
                            loadDataWithDefaultCoordinate()
                        }
                    }
                }
            }
            LocationState.NeedsLocation -> {
                // The dialog is driven by state rather than an action, which
                // onShowLocationSettingsDialogDismissed relies on.
                _uiState.value = UiState.ShowLocationSettingsDialog
                permissionTracker.coreTracker.trackPageView(
                    "acme:our shops:enable location service overlay", "our shops", "page overlay"
                )
            }
            else -> {
                // The snackbar tells the user that location was not used while the default lookup
                // runs.
                _actionFlow.tryEmit(Action.ShowLocationSnackbar)
                loadDataWithDefaultCoordinate()
            }
        }
    }

    private fun loadDataWithDefaultCoordinate(): Job = viewModelScope.launch {
        // A blank SKU starts no lookup, and the state stays as it was.
        if (skuId.isBlank()) return@launch

        _uiState.value = UiState.Loading
        when (val storesResult = getStoresByDefaultLocationUseCase(
            productId, skuId, isLssStockType
        )) {
            is StoresResult.Success -> {
                storeModels = storesResult.stores
                showStores { loadDataWithDefaultCoordinate() }
            }
            is StoresResult.Error -> {
                showError(storesResult.throwable) { loadDataWithDefaultCoordinate() }
            }
        }
    }

    fun onProductDataChanged() {
        // With no model loaded there is no product, so nothing changes and no state is set.
        selectedColorSizeModel?.product?.let { product ->
            _uiState.value = UiState.Loading
            // Updated before the launch so that the lookup started by applyColorSizeModel and any
            // later OpenStore use the new SKU.
            skuId = product.currentSku.code

            viewModelScope.launch {
                when (val result = getColourSizeModelUseCase(product)) {
                    is ColorSizeModelResult.Error -> {
                        showError(result.throwable) { onProductDataChanged() }
                    }
                    is ColorSizeModelResult.Success -> {
                        // On success the model is replaced and findLocation runs again, so stock
                        // is fetched for the new colour and size.
                        applyColorSizeModel(result.model)
                    }
                }
            }
        }
    }

    /**
     * The retry passed in is the step that led here, so a failed rebuild repeats that whole step
     * and not just the mapping.
     */
    private fun showStores(retry: () -> Unit) {
        // Any exception thrown while building or mapping becomes an Error result instead of
        // escaping the coroutine.
        val result = runCatching {
            val models = UiCompositeCheckStockModelList(
                uiStoreModels = storeModels,
                uiAttributesModel = selectedColorSizeModel,
                uiShowOnlyWithStockModel = showOnlyStoresWithStock
            )
            // A null transform result becomes an empty list; a result that is not a List throws
            // here and lands in the Error branch.
            val uiModels =
                (getStoresWithStockUseCase.assembledCheckStockMapper.transform(models) as List<ViewTypes>?)
                    ?: emptyList()

            StoresWithStockResult.StoresWithStock(uiModels)
        }.getOrElse { StoresWithStockResult.Error(it) }

        when (result) {
            is StoresWithStockResult.Error -> {
                showError(result.throwable) { retry() }
            }
            is StoresWithStockResult.StoresWithStock -> {
                _uiState.value = UiState.ShowStores(
                    isLssStockType, featureFlags.repo.getAbSettings().storeStockEnabled, result.stores
                )

                // Tracking needs both ids and fires on every successful rebuild, filter and expand
                // toggles included.
                if (productId.isNotBlank() && analyticCategory.isNotBlank()) {
                    checkStockTracker.checkStockPage(productId, analyticCategory, isLssStockType)
                }
            }
        }
    }

    // Keeps the expanded state of the previous model before replacing it.
    internal fun applyColorSizeModel(model: ColorSizeModel) {
        // For example, if the previous model was expanded, the new one starts expanded; with no
        // previous model both flags start false.
        model.isExpanded = selectedColorSizeModel?.isExpanded ?: false
        model.isMoreColorsShown = selectedColorSizeModel?.isMoreColorsShown ?: false
        selectedColorSizeModel = model

        // Each new model triggers a store lookup for the current SKU.
        findLocation()
    }
}
