/*
 * Backs the product detail page: navigation arguments are read once in init, the screen state is
 * published through a StateFlow that starts at Loading, and one-off UI effects go out through a
 * SharedFlow. UI handlers read the cached product parts (productData, pricing, mediaLayoutItem,
 * storeStock) together with the current SkuIdSelection. From these they build action objects for
 * the page, emit effects, or launch use cases in viewModelScope. The wish-list flows check login,
 * then size selection, then the number of lists, and finish by refreshing the list data into the
 * ShowPDP state. productData is lateinit, so it must be assigned before any handler that reads it
 * runs, or the access throws UninitializedPropertyAccessException.
 */
package com.renlelio.android.pdp.presentation

import app.account2.AccountState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import android.net.Uri
import app.productinfo.OutletReturnsInfo
import com.renlelio.android.pdp.data.network.dto.OutletInformationDto
import com.renlelio.android.basket.domain.use_case.AuthStatusUseCase
import com.renlelio.android.basket.domain.use_case.BasketUseCases
import com.renlelio.android.core.analytics.AnalyticsData
import com.renlelio.android.core.analytics.AppAnalytics
import com.renlelio.android.core.models.product.NewOptionalService
import com.renlelio.android.core.models.product.ServiceModel
import com.renlelio.android.core.network.ApiException
import com.renlelio.android.core.presentation.fragmentConfiguration.FragmentConfiguration
import com.renlelio.android.networking.URLManagerImpl
import com.renlelio.android.pdp.domain.model.base.DataType
import com.renlelio.android.pdp.domain.model.base.ProductDetail
import com.renlelio.android.pdp.domain.model.component_data.add_to_basket.AddToBasket
import com.renlelio.android.pdp.domain.model.component_data.additional_services.BaseService
import com.renlelio.android.pdp.domain.model.component_data.additional_services.DeliveryService
import com.renlelio.android.pdp.presentation.model.extensions.toWishlistItemsComponentData
import com.renlelio.android.pdp.domain.model.component_data.additional_services.ServiceType
import com.renlelio.android.pdp.domain.model.component_data.additional_services.WarrantyService
import com.renlelio.android.pdp.domain.model.component_data.brand_header.BrandHeaderData
import com.renlelio.android.pdp.domain.model.component_data.media.MediaLayoutItem
import com.renlelio.android.pdp.domain.model.component_data.nmwa.NotifyMeWhenAvailable
import com.renlelio.android.pdp.domain.model.component_data.preorder_information.PreOrderInformation
import com.renlelio.android.pdp.domain.model.component_data.pricing.Pricing
import com.renlelio.android.pdp.domain.model.component_data.recommendationsgroup.RecommendationsGroup
import com.renlelio.android.pdp.domain.model.component_data.row_item.RowItem
import com.renlelio.android.pdp.domain.model.component_data.store_stock.StoreStock
import com.renlelio.android.pdp.domain.model.component_data.wishlist.WishlistInformation
import com.renlelio.android.pdp.domain.model.component_data.wishlist.toWishlistInformation
import com.renlelio.android.pdp.domain.selection.SkuIdSelection
import com.renlelio.android.pdp.domain.use_case.DiorBrandUseCase
import com.renlelio.android.pdp.domain.use_case.MeldelioAnalyticsUseCase
import com.renlelio.android.pdp.domain.use_case.GetStoreStockUseCase
import com.renlelio.android.pdp.domain.use_case.OwnBrandV3ProviderUseCase
import com.renlelio.android.pdp.domain.use_case.OwnBrandV3UseCase
import com.renlelio.android.pdp.domain.use_case.PostProductRecentlyViewedUseCase
import com.renlelio.android.pdp.domain.use_case.ProductUseCase
import com.renlelio.android.pdp.domain.use_case.RecommendationsUseCase
import com.renlelio.android.pdp.domain.use_case.analytic.CoreAndMeldelioTrackers
import com.renlelio.android.pdp.domain.use_case.analytic.CoreTrackerHolder
import com.renlelio.android.pdp.domain.use_case.analytic.MeldelioTrackerHolder
import com.renlelio.android.pdp.domain.use_case.analytic.ExperimentationHolder
import com.renlelio.android.pdp.domain.use_case.analytic.TrackATBQuantityClickedUsesCase
import com.renlelio.android.pdp.domain.use_case.analytic.TrackCreditOptionsDetailOpenUseCase
import com.renlelio.android.pdp.domain.use_case.analytic.TrackCreditOptionsFirstVisibleUseCase
import com.renlelio.android.pdp.domain.use_case.analytic.TrackFennoTiaClickUseCase
import com.renlelio.android.pdp.domain.use_case.analytic.TrackFlixMediaClickUseCase
import com.renlelio.android.pdp.domain.use_case.analytic.TrackGetStartedTradeInClickedUseCase
import com.renlelio.android.pdp.domain.use_case.analytic.TrackHighlightedReviewClickedUseCase
import com.renlelio.android.pdp.domain.use_case.analytic.TrackHighlightedReviewUseCase
import com.renlelio.android.pdp.domain.use_case.analytic.TrackOpenDeliveryHighlightUseCase
import com.renlelio.android.pdp.domain.use_case.analytic.TrackOpenWebUrlUseCase
import com.renlelio.android.pdp.domain.use_case.analytic.TrackProductAddToWishlistUseCase
import com.renlelio.android.pdp.domain.use_case.analytic.TrackProductAddedToBasketUseCase
import com.renlelio.android.pdp.domain.use_case.analytic.TrackProductArClickUseCase
import com.renlelio.android.pdp.domain.use_case.analytic.TrackProductCheckInStoreStockClickedUseCase
import com.renlelio.android.pdp.domain.use_case.analytic.TrackProductOpenNMBISUseCase
import com.renlelio.android.pdp.domain.use_case.analytic.TrackProductPageOpenedUseCase
import com.renlelio.android.pdp.domain.use_case.analytic.TrackProductRatingsAndReviewsClickUseCase
import com.renlelio.android.pdp.domain.use_case.analytic.TrackProductRemoveFromWishlistUseCase
import com.renlelio.android.pdp.domain.use_case.analytic.TrackRowItemClickUseCase
import com.renlelio.android.pdp.domain.use_case.analytic.TrackShareProductClickUseCase
import com.renlelio.android.pdp.domain.use_case.analytic.TrackShareProductCompleteUseCase
import com.renlelio.android.pdp.domain.use_case.analytic.TrackSizeGuideClickUseCase
import com.renlelio.android.pdp.domain.use_case.analytic.TrackCalraTorDismissedUseCase
import com.renlelio.android.pdp.presentation.model.HighlightedReviewWithJallaFen
import com.renlelio.android.pdp.presentation.model.StickyAddToBasket
import com.renlelio.android.pdp.presentation.model.StoreStatus
import com.renlelio.android.pdp.presentation.model.action.ActionATB
import com.renlelio.android.core.models.basket.BasketCache
import com.renlelio.android.pdp.presentation.model.type.ArRedirectType
import com.renlelio.android.pdp.presentation.model.action.ActionCISS
import com.renlelio.android.pdp.presentation.model.action.ActionRowItem
import com.renlelio.android.pdp.presentation.model.action.ActionWishlistShare
import com.renlelio.android.pdp.presentation.model.type.BrandHeaderType
import com.renlelio.android.pdp.presentation.model.type.CISSClickType
import com.renlelio.android.productSectionDetail.domain.model.ProductSection
import com.renlelio.android.product_common.models.RecommendedProduct
import com.renlelio.android.review.presentation.RatingsAndReviewsFragmentArgs
import com.renlelio.android.ui.dialog.data.component_data.wishlits.WishlistItemComponentData
import experiment.flags.CheckInStoreStockChipExperiment
import experiment.flags.ExpressCheckoutExperiment
import experiment.flags.HighlightedReviewWithJallaFenExperiment
import experiment.flags.PdpCalraTorExperiment
import experiment.flags.TrueToSizeExperiment
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.callaza.MessagesState
import socialproofdomain.CalraTorForProductUseCase
import app.analytics8.AnalyticsTracker
import app.wishlist.usecase.AddToWishlistUseCase
import app.wishlist.usecase.CreateWishlistUseCase
import app.wishlist.usecase.RemoveFromWishlistUseCase
import app.wishlist.usecase.WishlistUseCase
import wishlist.WishlistResult

/**
 * Every dependency is an internal val. Any code in the same module that is handed this instance
 * can call the use cases and trackers directly, as the action objects launched below are (via
 * this@PDPViewModel).
 */
class PDPViewModel(
    savedStateHandle: SavedStateHandle,
    internal val accountManager: AccountState,
    internal val urlManager: URLManagerImpl,
    internal val getProductUseCase: ProductUseCase,
    internal val removeFromWishlistUseCase: RemoveFromWishlistUseCase,
    internal val addToWishlistUseCase: AddToWishlistUseCase,
    internal val getWishlistsUseCase: WishlistUseCase,
    internal val postNewWishlistUseCase: CreateWishlistUseCase,
    internal val postProductRecentlyViewedUseCase: PostProductRecentlyViewedUseCase,

    internal val getCalraTorForProductUseCase: CalraTorForProductUseCase,
    internal val getStoreStockUseCase: GetStoreStockUseCase,
    internal val getRecommendationsUseCase: RecommendationsUseCase,
    internal val trackShareProductClickUseCase: TrackShareProductClickUseCase,
    internal val trackShareProductCompleteUseCase: TrackShareProductCompleteUseCase,
    internal val trackProductAddedToBasketUseCase: TrackProductAddedToBasketUseCase,
    internal val trackProductRatingsAndReviewsClickUseCase: TrackProductRatingsAndReviewsClickUseCase,
    internal val trackProductCheckInStoreStockClickedUseCase: TrackProductCheckInStoreStockClickedUseCase,
    internal val trackProductOpenNMBISUseCase: TrackProductOpenNMBISUseCase,
    internal val trackProductAddToWishlistUseCase: TrackProductAddToWishlistUseCase,
    internal val trackProductRemoveFromWishlistUseCase: TrackProductRemoveFromWishlistUseCase,
    internal val trackProductPageOpenedUseCase: TrackProductPageOpenedUseCase,
    internal val trackProductArClickUseCase: TrackProductArClickUseCase,
    internal val trackRowItemClickUseCase: TrackRowItemClickUseCase,
    internal val trackCreditOptionsDetailOpenUseCase: TrackCreditOptionsDetailOpenUseCase,
    internal val trackCreditOptionsFirstVisibleUseCase: TrackCreditOptionsFirstVisibleUseCase,
    internal val trackGetStartedTradeInClickedUseCase: TrackGetStartedTradeInClickedUseCase,
    internal val trackFennoTiaClickUseCase: TrackFennoTiaClickUseCase,
    internal val trackSizeGuideClickUseCase: TrackSizeGuideClickUseCase,
    internal val trackOpenDeliveryHighlightUseCase: TrackOpenDeliveryHighlightUseCase,
    internal val trackFlixMediaClickUseCase: TrackFlixMediaClickUseCase,
    internal val trackOpenWebUrlUseCase: TrackOpenWebUrlUseCase,
    internal val trackHighlightedReviewUseCase: TrackHighlightedReviewUseCase,
    internal val trackHighlightedReviewClickedUseCase: TrackHighlightedReviewClickedUseCase,
    internal val trackATBQuantityClickedUsesCase: TrackATBQuantityClickedUsesCase,
    internal val appAnalytics: AppAnalytics,

    internal val postExpressCheckoutUseCase: BasketUseCases,
    internal val getCheckoutShouldAuthorizeUseCase: AuthStatusUseCase,
    internal val trackExpressCheckoutAnalyticsUseCase: CoreAndMeldelioTrackers,
    internal val cissChipComponentExperiment: CheckInStoreStockChipExperiment,
    internal val trueToSizeExperiment: TrueToSizeExperiment,
    internal val pdpTracker: AnalyticsTracker,
    internal val trackPDPSizeGuideEventUseCase: MeldelioTrackerHolder,
    internal val getDiorBrandPageUseCase: DiorBrandUseCase,
    internal val getHeadingFirstUseCase: OwnBrandV3UseCase,
    internal val getHeadingSecondUseCase: OwnBrandV3ProviderUseCase,
    internal val trackCalraTorDismissedUseCase: TrackCalraTorDismissedUseCase,
    internal val trackCalraTorDisplayedUseCase: ExperimentationHolder,
    internal val pdpCalraTorExperiment: PdpCalraTorExperiment,
    internal val highlightedReviewWithReviewExperiment: HighlightedReviewWithJallaFenExperiment,
    internal val expressCheckoutExperiment: ExpressCheckoutExperiment,
    internal val trackShipFromStoreDialogUseCase: CoreTrackerHolder,
    internal val trackExpressCheckOutTooTipUseCase: MeldelioAnalyticsUseCase
) : ViewModel() {

    // The page is in exactly one of these states at a time; _state starts at Loading.
    sealed class ProductState {
        /**
         * The full page snapshot. Updates replace it with copy() (see updateWishlistWithProduct)
         * rather than mutating it, so StateFlow sees a new value.
         */
        data class ShowPDP(
            val productDetail: ProductDetail,
            val productInformationRow: RowItem?,
            val productSpecsRow: RowItem?,
            val productReviewsRow: RowItem?,
            val productReturnsInfoRow: RowItem?,
            val productBrandInfoRow: RowItem?,
            val productDeliveryInfoRow: RowItem?,
            val howToUseRow: RowItem?,
            val clearanceOutlet: RowItem?,
            val isFBLTermsAccepted: Boolean,
            val addToBasket: AddToBasket?,
            val notifyMeWhenAvailable: NotifyMeWhenAvailable?,
            val wishlistInformation: WishlistInformation?,
            val recommendations: Map<String, List<RecommendedProduct>>,
            val storeStatus: StoreStatus?,
            val calraTor: MessagesState?,
            val stickyAddToBasket: StickyAddToBasket?,
            val recommendationGroup: RecommendationsGroup?,
            val highlightedReviewWithJallaFen: HighlightedReviewWithJallaFen?,
            val showCissChip: Boolean,
            val headingFirst: String,
            val headingSecond: String,
            val isCalraTorVisible: Boolean,
            val shouldFadeCalraTor: Boolean
        ) : ProductState() {
            /**
             * Computed in the class body, so it is not a copy() parameter. Because copy() runs the
             * constructor again, it is recomputed each time and stays in step with
             * stickyAddToBasket.
             */
            val hasStickyAddToBasket = stickyAddToBasket != null
        }

        /**
         * A state-level express checkout failure that carries only the text to show. The
         * ViewEffect of the same name carries the throwable instead.
         */
        data class ExpressCheckoutError(val userMessage: String) : ProductState()

        data object Loading : ProductState()

        /**
         * A load failure keeps the ApiException so the page can react to its details.
         */
        data class Error(val apiException: ApiException) : ProductState()
    }

    // One-off effects that the page consumes once, sent through _events rather than kept in state.
    sealed class ViewEffect {
        /**
         * shouldTrack defaults to false, so callers that leave it out get no tracking from the
         * effect.
         */
        data class OpenProductSection(
            val productSection: ProductSection,
            val shouldTrack: Boolean = false
        ) : ViewEffect()

        /**
         * Both senders in this class pass this.wishlists. That is the same SnapshotStateList
         * object that updateWishlistWithProduct later clears and refills, so a sheet that keeps
         * the reference sees later refreshes.
         */
        data class DisplayWishlistDialog(val wishlists: List<WishlistItemComponentData>?) : ViewEffect()

        data class ExpressCheckoutGoToCheckout(val basketId: String, val shouldAuthorize: Boolean) : ViewEffect()
        data class ExpressCheckoutError(val isShipFromStore: Boolean, val exception: Throwable) : ViewEffect()

        data object DisplayPleaseLoginDialog : ViewEffect()

        data object ShowGenericAddToWishListError : ViewEffect()

        data object ShowWishlistFullError : ViewEffect()

        data object SelectSizeWishlistError : ViewEffect()

        /**
         * url comes from the Dior brand helper's session key. fromTitle carries the own-brand flag
         * worked out in updateBrandHeader.
         */
        data class OpenDiorBrandPage(
            val url: String,
            val fromTitle: Boolean
        ) : ViewEffect()

        data class OpenChanelBrandPage(val fromTitle: Boolean) : ViewEffect()
    }

    // Must be assigned before createAddToBasketAction, createReviewsModel, updateBrandHeader,
    // onCISSOrSeeInStoreClick or onPerformProductAction is called, since each of them reads it.
    lateinit var productData: ProductDetail
    // Only its presence matters here: a non-null value marks the basket action as a pre-order.
    var preOrderInformation: PreOrderInformation? = null
    // Source of the variant image; a null value gives the basket action an empty imageUrl.
    var mediaLayoutItem: MediaLayoutItem? = null
    // Source of the variant price; a null value gives the basket action an empty priceNow.
    var pricing: Pricing? = null
    // When null, onCISSOrSeeInStoreClick returns no action.
    var storeStock: StoreStock? = null
    var storeStatus: StoreStatus? = null
    // Null means no quantity was chosen, and the basket action then uses 1.
    var quantity: Int? = null
    var wishlistInformation: WishlistInformation? = null
    // onPerformProductAction's SHARE branch sets this to the product web URL built from the
    // canonical product path.
    var pendingSkuId: String? = null
    var isLoadingProduct = false
    var isAddingToWishlist = false
    var lastShowPdpState: ProductState.ShowPDP? = null

    // The page starts in Loading until a ShowPDP or Error value is written.
    private val _state = MutableStateFlow<ProductState>(ProductState.Loading)
    val state: StateFlow<ProductState> = _state.asStateFlow()
    /** The mutable state, as the view model's functions in other files write it. */
    internal val stateFlow: MutableStateFlow<ProductState> get() = _state

    // tryEmit never suspends. With no replay and one extra buffer slot, an effect sent while the
    // slot is still full is dropped, and an effect sent with no collector is not kept for a later
    // one.
    private val _events = MutableSharedFlow<ViewEffect>(extraBufferCapacity = 1)
    val events: SharedFlow<ViewEffect> = _events.asSharedFlow()
    /** The effects, as the view model's functions in other files send them. */
    internal val eventFlow: MutableSharedFlow<ViewEffect> get() = _events

    // Navigation arguments, fixed for the life of the view model. They have no initializers, so
    // each must be assigned exactly once in the init block below.
    val productId: String
    val skuId: String
    val productColor: String?
    val productSize: String?
    val recommendationInfo: String
    val findingMethod: String?
    val analyticsData: AnalyticsData?
    val cameFrom: Int
    val citrusAdId: String?
    val campaignName: String?
    val isCitrusAdClicked: Boolean
    val isCitrusDisrupterBlockClicked: Boolean
    val sponsoredProductAdvertId: String?

    init {
        // The init block runs in declaration order, after the state and event flows above and
        // before selectionState and the service maps below are created.
        val args = PDPFragmentArgs.fromSavedStateHandle(savedStateHandle)
        productId = args.productId
        skuId = args.skuId
        productColor = args.productColor
        productSize = args.productSize
        recommendationInfo = args.recommendationInfo
        findingMethod = args.findingMethod
        analyticsData = args.analyticsData
        cameFrom = args.cameFrom
        citrusAdId = args.citrusAdId
        campaignName = args.campaignName
        isCitrusAdClicked = args.isCitrusAdClicked
        isCitrusDisrupterBlockClicked = args.isCitrusDisrupterBlockClicked
        sponsoredProductAdvertId = args.sponsoredProductAdvertId
    }

    // @JvmField exposes the selection as a plain field with no getter. It is the single source of
    // the selected code read by every action builder here.
    @JvmField
    val selectionState = SkuIdSelection()
    // Starts empty, and is used as the product id in tracking calls and in the ATB, CISS, row item
    // and review actions built here.
    var trackingProductId = ""
    // The lists offered in the wish-list sheet. They are replaced only when a wish-list fetch
    // succeeds.
    val wishlists = SnapshotStateList<WishlistItemComponentData>()
    // Deselected services stay in the map with false; createAddToBasketAction keeps only the
    // entries set to true.
    val selectedWarrantyServices = SnapshotStateMap<WarrantyService, Boolean>()
    // The same map object, not a copy, so any write through setServiceSelected shows here too.
    val warrantyServicesView = selectedWarrantyServices
    val selectedDeliveryServices = SnapshotStateMap<DeliveryService, Boolean>()
    val deliveryServicesView = selectedDeliveryServices
    // Remembers which wish-list action (add or remove) was stopped by the login prompt. It stays
    // NONE until such a prompt is shown.
    var shareAction = ActionWishlistShare.NONE

    // Runs in the caller's coroutine. Success is tracked with trackingProductId rather than a
    // product id parameter and is followed by a refresh. WishlistFull gets its own error, and any
    // other result gets the generic error.
    internal suspend fun addItemToWishlist(
        wishlistId: String,
        masterSkuId: String,
        sponsoredProductAdvertId: String?
    ) {
        when (addToWishlistUseCase(wishlistId, masterSkuId)) {
            is WishlistResult.Success -> {
                trackProductAddToWishlistUseCase.invoke(
                    trackingProductId,
                    masterSkuId,
                    sponsoredProductAdvertId
                )
                // Launches a separate job and does not wait for it, so this function returns
                // before the state shows the new wish-list membership.
                updateWishlistWithProduct(masterSkuId)
            }

            WishlistResult.WishlistFull -> _events.tryEmit(ViewEffect.ShowWishlistFullError)
            else -> _events.tryEmit(ViewEffect.ShowGenericAddToWishListError)
        }
    }

    // The session on pdpTracker is cleared before any check, so it happens even when the add is
    // then stopped by login or size checks.
    fun addToWishlist(
        productId: String,
        sponsoredProductAdvertId: String?
    ) {
        pdpTracker.clearSession()

        val action = ActionWishlistShare.ADD_TO_WISHLIST
        // Login is checked before size selection, so a logged-out user with no size chosen sees
        // the login prompt, not the size error.
        if (!accountManager.hasAuthToken()) {
            shareAction = action
            _events.tryEmit(ViewEffect.DisplayPleaseLoginDialog)
        } else if (selectionState.getSelectedCode().isEmpty()) {
            _events.tryEmit(ViewEffect.SelectSizeWishlistError)
        } else {
            // Null when the state is not ShowPDP or carries no wish-list information. Null then
            // falls through to the sheet below.
            val wishlists = (_state.value as? ProductState.ShowPDP)?.wishlistInformation?.wishlists
            val masterSkuId = selectionState.getSelectedCode()

            // The list count decides the path. Zero lists creates a default list and adds to it,
            // exactly one list adds directly, and null or two or more lists opens the sheet. For
            // example, three lists emits DisplayWishlistDialog.
            if (wishlists != null && wishlists.isEmpty()) {
                // No wishlist yet: create a default one, then add the item to it
                viewModelScope.launch {
                    when (val result = postNewWishlistUseCase.createNewWishlist("My Wish List")) {
                        is WishlistResult.Success -> {
                            // If creation succeeds but returns no lists, an empty id is passed to
                            // the add call.
                            val wishlistId = result.wishlists.firstOrNull()?.id ?: ""
                            when (addToWishlistUseCase(wishlistId, masterSkuId)) {
                                is WishlistResult.Success -> {
                                    // This path tracks with the productId parameter, which
                                    // onPerformProductAction fills from trackingProductId.
                                    trackProductAddToWishlistUseCase.invoke(
                                        productId,
                                        masterSkuId,
                                        sponsoredProductAdvertId
                                    )
                                    updateWishlistWithProduct(masterSkuId)
                                }

                                WishlistResult.WishlistFull -> {
                                    _events.tryEmit(ViewEffect.ShowWishlistFullError)
                                }

                                else -> {
                                    _events.tryEmit(ViewEffect.ShowGenericAddToWishListError)
                                }
                            }
                        }

                        else -> {
                            _events.tryEmit(ViewEffect.ShowGenericAddToWishListError)
                        }
                    }
                }
            } else {
                if (wishlists != null && wishlists.size == 1) {
                    // The id is read again from the current state. A missing id becomes an empty
                    // string.
                    val selectedWishlist = (_state.value as? ProductState.ShowPDP)?.wishlistInformation?.wishlists?.firstOrNull()
                    val wishlistId = selectedWishlist?.id ?: ""
                    viewModelScope.launch {
                        addItemToWishlist(wishlistId, masterSkuId, sponsoredProductAdvertId)
                    }
                } else {
                    // The sheet is given the view model's live list, not the state's list read
                    // above.
                    _events.tryEmit(ViewEffect.DisplayWishlistDialog(this.wishlists))
                }
            }
        }
    }

    // Builds the add-to-basket action from the current selection. Only services marked true are
    // copied, in the order they were first put into the maps. Delivery services come first in the
    // result, then warranties. For example, warranty {A: true, B: false} and delivery {D: true}
    // give services [D, A].
    fun createAddToBasketAction(): ActionATB {
        val warrantyServices = LinkedHashMap<WarrantyService, Boolean>().also {
            selectedWarrantyServices.forEach { (k, selected) ->
                if (selected) it[k] = selected
            }
        }

        // Each kept warranty becomes a ServiceModel of the added-warranty type tied to
        // trackingProductId. isSelected is always true because false entries were dropped above.
        val warrantyServiceModels = warrantyServices.map { entry ->
            ServiceModel.createDefault(
                NewOptionalService().apply {
                    id = entry.key.skuId
                    title = entry.key.title
                    price = entry.key.price
                    type = ServiceType.ADDED_WARRANTY_TYPE.value
                },
                trackingProductId
            ).apply { isSelected = entry.value }
        }

        val deliveryServices = LinkedHashMap<DeliveryService, Boolean>().also {
            selectedDeliveryServices.forEach { (k, selected) ->
                if (selected) it[k] = selected
            }
        }

        // Delivery services are mapped the same way but typed as optional services.
        val deliveryServiceModels = deliveryServices.map { entry ->
            ServiceModel.createDefault(
                NewOptionalService().apply {
                    id = entry.key.skuId
                    title = entry.key.title
                    price = entry.key.price
                    type = ServiceType.OPTIONAL_SERVICES.value
                },
                trackingProductId
            ).apply { isSelected = entry.value }
        }

        val services = deliveryServiceModels + warrantyServiceModels

        // priceNow is the last entry of the prices of the variant that matches the selected code.
        // It is empty when pricing or that variant is missing.
        return ActionATB(
            productId = trackingProductId,
            priceNow = pricing
                ?.getSelectedVariant(pricing?.variants.orEmpty(), selectionState.getSelectedCode())
                ?.prices
                ?.last()
                .orEmpty(),
            isBundle = productData.isBundle,
            currentSkuId = selectionState.getSelectedCode(),
            quantity = quantity ?: 1,
            color = selectionState.colourNameState.value,
            size = selectionState.selectedSkuId.orEmpty(),
            imageUrl = mediaLayoutItem
                ?.getSelectedVariant(
                    mediaLayoutItem?.medias.orEmpty(),
                    selectionState.getSelectedCode()
                )
                ?.imageLocations
                ?.firstOrNull()
                .orEmpty(),
            services = services,
            promotionalMessage = productData.promotionalMessage,
            asafProperties = null,
            isPreOrder = preOrderInformation != null
        )
    }

    // Needs productData set. productIsRetired is always false here, and the sku is the currently
    // selected code.
    fun createReviewsModel(): RatingsAndReviewsFragmentArgs = RatingsAndReviewsFragmentArgs(
        productId = trackingProductId,
        productSku = selectionState.getSelectedCode(),
        topLevelCategory = productData.defaultCategoryName,
        totalReviewsCount = productData.numberOfReviews,
        productIsRetired = false,
        productBrand = productData.brand,
        fragmentConfiguration = FragmentConfiguration()
    )

    // Reads the brand from the BRAND_HEADER component of the layout. The own-brand flag is true
    // only when the tap came from the title and the header sits at the first position. Brands
    // other than the three listed, or a missing header, emit nothing.
    fun updateBrandHeader(fromTitle: Boolean) {
        val data = productData.layoutMap[DataType.BRAND_HEADER] as? BrandHeaderData
        val brand = data?.brand
        val isOwnBrand = if (fromTitle) productData.containsBrandHeaderAtFirstPosition else false

        when (brand) {
            BrandHeaderType.DIOR.value, BrandHeaderType.DIOR_BACKSTAGE.value -> {
                // The URL passed to the Dior page is the helper's session key, read at tap time.
                val entryPointUrl = getDiorBrandPageUseCase.diorBrandHelper.getSessionKey()
                _events.tryEmit(ViewEffect.OpenDiorBrandPage(entryPointUrl, isOwnBrand))
            }

            BrandHeaderType.CHANEL.value -> {
                _events.tryEmit(ViewEffect.OpenChanelBrandPage(isOwnBrand))
            }
        }
    }

    // Returns null when there is no store stock or no stock variant for the selected code.
    // Otherwise it returns the action at once, while tracking (only for the CISS click type) runs
    // in a launched coroutine that is not awaited.
    fun onCISSOrSeeInStoreClick(type: CISSClickType): ActionCISS? {
        val storeStock = storeStock ?: return null

        val storeStockSkus = storeStock.storeStockSkus ?: emptyList()
        val model = storeStock
            .getSelectedVariant(storeStockSkus, selectionState.getSelectedCode()) ?: return null

        if (type == CISSClickType.CISS) {
            viewModelScope.launch {
                trackProductCheckInStoreStockClickedUseCase(trackingProductId)
            }
        }

        // shouldHideStorePhone is always true for actions built here.
        return ActionCISS(
            productId = trackingProductId,
            displayCode = model.displayCode,
            analyticCategory = productData.defaultCategoryName,
            shouldHideStorePhone = true,
            clickType = type
        )
    }

    // SHARE and ADD_TO_WISHLIST have their own branches. Any other value, including NONE, runs the
    // removal path below.
    fun onPerformProductAction(
        action: ActionWishlistShare,
        sponsoredProductAdvertId: String?,
        fromHeader: Boolean
    ) {
        when (action) {
            ActionWishlistShare.SHARE -> {
                val canonicalPaths = productData.canonicalPaths
                // With no canonical paths, SHARE does nothing: no URL is stored and nothing is
                // tracked.
                if (canonicalPaths != null) {
                    pendingSkuId = urlManager.getProductWebUrl(canonicalPaths.productPath)
                    viewModelScope.launch {
                        trackShareProductClickUseCase.invoke(
                            trackingProductId,
                            fromHeader
                        )
                    }
                }
            }

            ActionWishlistShare.ADD_TO_WISHLIST -> addToWishlist(
                productId = trackingProductId,
                sponsoredProductAdvertId = sponsoredProductAdvertId
            )

            else -> {
                // Copied before launching so the tracking call uses the id as it was at tap time.
                val productId = trackingProductId
                val action = ActionWishlistShare.REMOVE_FROM_WISHLIST
                // Same gates as the add path: login first, then size selection.
                if (!accountManager.hasAuthToken()) {
                    shareAction = action
                    _events.tryEmit(ViewEffect.DisplayPleaseLoginDialog)
                } else if (selectionState.getSelectedCode().isEmpty()) {
                    _events.tryEmit(ViewEffect.SelectSizeWishlistError)
                } else {
                    val wishlists = (_state.value as? ProductState.ShowPDP)?.wishlistInformation?.wishlists
                    val skuId = selectionState.getSelectedCode()
                    // Removal happens directly only when there is exactly one list. Any other
                    // count, or null, opens the sheet.
                    if (wishlists != null && wishlists.size == 1) {
                        val wishlistId = (wishlists.firstOrNull()?.id) ?: ""
                        viewModelScope.launch {
                            // A failed removal is silent: no effect is emitted and the state is
                            // not refreshed.
                            if (removeFromWishlistUseCase(wishlistId, skuId) is WishlistResult.Success) {
                                trackProductRemoveFromWishlistUseCase.invoke(productId, skuId)
                                updateWishlistWithProduct(skuId)
                            }
                        }
                    } else {
                        _events.tryEmit(ViewEffect.DisplayWishlistDialog(this.wishlists))
                    }
                }
            }
        }
    }

    // The handlers from here build an action object or call a helper inside viewModelScope. The
    // work is therefore cancelled when the view model is cleared, and the caller does not wait for
    // it.
    fun dispatchAddToBasketTracker(basketCache: BasketCache, actionATB: ActionATB, sponsoredProductAdvertId: String) {
        // The action object is created with this view model and invoked at once inside the
        // coroutine.
        viewModelScope.launch { DispatchAddToBasketTrackerAction(actionATB, this@PDPViewModel, basketCache, sponsoredProductAdvertId)() }
    }

    fun getGoToReviewsFragment(isHighlightedReview: Boolean) {
        viewModelScope.launch { GoToReviewsFragmentAction(isHighlightedReview, this@PDPViewModel)() }
    }

    fun whenStarSummaryReviewsClicked() {
        viewModelScope.launch { WhenStarSummaryReviewsClickedLambda(this@PDPViewModel)() }
    }

    /** The wish list picked in the wish-list sheet gets the selected sku. */
    fun addToWishlistFromDialog(wishlistId: String, sponsoredProductAdvertId: String) {
        viewModelScope.launch { AddToWishlistFromDialogAction(this@PDPViewModel, wishlistId, sponsoredProductAdvertId)() }
    }

    /** The product's social proof, loaded beside the page (its messages reach the page once it shows). */
    fun handleCalraTor(productId: String) {
        viewModelScope.launch { runHandleCalraTor(productId) }
    }

    fun onExpressCheckoutClick(isShipFromStore: Boolean) {
        viewModelScope.launch { runOnExpressCheckoutClick(isShipFromStore) }
    }

    fun trackSizeGuideClicked() {
        viewModelScope.launch { TrackSizeGuideClickedLambda(this@PDPViewModel)() }
    }

    fun onNotifyMeClicked() {
        viewModelScope.launch { notifyMeClicked() }
    }

    fun onArButtonCLicked(arType: ArRedirectType) {
        viewModelScope.launch { runOnArButtonClicked(arType) }
    }

    fun onFBLReturnPolicyCheck(isChecked: Boolean) {
        viewModelScope.launch { runOnFBLReturnPolicyCheck(isChecked) }
    }

    // Both quantity handlers go through the same quantityCountChange call, so the main and sticky
    // controls update the same value.
    fun onQuantityCountChange(count: Int) = quantityCountChange(count)

    fun onStickyQuantityChanged(count: Int) = quantityCountChange(count)

    fun onATBQuantityClicked() {
        viewModelScope.launch { runOnATBQuantityClicked() }
    }

    /** Opens the clearance outlet section with the outlet's details written onto it. */
    fun onClearanceOutletClick(outletInfo: OutletInformationDto) {
        // Writes the outlet details into the section's data before emitting the effect to open it.
        _events.tryEmit(
            ViewEffect.OpenProductSection(ProductSection.CLEARANCE_OUTLET.apply {
                data = with(outletInfo) {
                    OutletReturnsInfo(title, header, body, certifiedLevel, certifiedDetail,
                        try { Uri.parse(linkDestination) } catch (e: Exception) { null }, linkLabel)
                }
            })
        )
    }

    // Ratings and reviews never get a row action here and return null. For other sections,
    // tracking is optional and runs without being awaited, and the action carries the selected
    // display code.
    fun onRowItemClick(productSection: ProductSection, shouldTrack: Boolean): ActionRowItem? {
        if (productSection == ProductSection.RATINGS_AND_REVIEWS) return null

        if (shouldTrack) {
            viewModelScope.launch {
                trackRowItemClickUseCase.invoke(
                    productSection,
                    trackingProductId
                )
            }
        }

        return ActionRowItem(
            productSection = productSection,
            productId = trackingProductId,
            productCode = selectionState.selectedDisplayCode()
        )
    }

    // Stores the flag under the service as key. Setting false keeps the entry, so a later true for
    // the same service replaces it rather than adding a duplicate.
    fun setServiceSelected(baseService: BaseService, isSelected: Boolean) {
        if (baseService is WarrantyService) {
            selectedWarrantyServices[baseService] = isSelected
        }

        if (baseService is DeliveryService) {
            selectedDeliveryServices[baseService] = isSelected
        }
    }

    // Returns the Job so callers can wait for the refresh; the callers in this class do not. A
    // failed fetch gives WishlistInformation(isOnWishList = false).
    fun updateWishlistWithProduct(productId: String): Job {
        return viewModelScope.launch {
            val result = getWishlistsUseCase() as? WishlistResult.Success
            val information = result?.toWishlistInformation(productId) ?: WishlistInformation(isOnWishList = false)
            // The field is updated even on failure, unlike the sheet lists below.
            wishlistInformation = information
            // The wish-list sheet offers the lists of the last answer that came (kept on a failure).
            if (result != null) {
                wishlists.clear()
                wishlists.addAll(information.toWishlistItemsComponentData())
            }
            // When the page is not showing ShowPDP, for example while Loading, only the field
            // above changes and the state is left as is.
            val current = _state.value as? ProductState.ShowPDP ?: return@launch
            _state.value = current.copy(wishlistInformation = information)
        }
    }
}
