/*
 * Keeps the basket screen's state and turns user actions into use-case calls. Each handler either
 * edits the current Success state at once or switches to Loading, then launches a coroutine in
 * viewModelScope. That coroutine maps the BasketResult or SyriTraResult into a new UiState, logs
 * analytics, and usually emits a QuantityChanged event with the basket total. uiState, eventFlow
 * and several use cases are internal, so the action objects that receive this view model share the
 * same state. syriTraItems is a separate Compose list of wishlist rows that updateWishlistItems
 * rebuilds.
 */
package com.renlelio.android.basket.presentation

import analytics3.BasketActionTracker
import analytics3.BasketAnalyticsTracker
import analytics3.CoreMeldelioReporter
import analytics3.AppsFlyerReporter
import analytics3.CoreTrackerRecorder
import analytics3.CoreTrackerReporter
import analytics3.CoreTrackerSender
import analytics3.CoreTrackerNotifier
import analytics3.CoreTrackerDispatcher
import analytics3.CoreTrackerEmitter
import analytics3.MeldelioDispatcher
import analytics3.MeldelioPublisher
import analytics3.MeldelioTracker
import analytics3.MeldelioLogger
import analytics3.MeldelioSender
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.datetime.isPast
import app.datetime.stripUtcSuffix
import app.promo.model.BasketErrorMessage
import app.promo.model.BasketProduct2
import app.promo.model.BasketResult
import app.promo.model.BasketService2
import app.promo.model.TradeInQuote
import syritra.SyriTraResult
import app.syritra.wrap.SyriTraRepositoryHandle
import app.syritra.wrap.SyriTraRepositoryRef
import app.wishlist.Wishlist
import wishlist.WishlistSelection
import app.wishlist.usecase.AddToWishlistUseCase
import app.wishlist.usecase.CreateWishlistUseCase
import app.wishlist.usecase.RemoveFromWishlistUseCase
import app.wishlist.usecase.WishlistUseCase
import com.renlelio.android.basket.domain.use_case.AuthStatusUseCase
import com.renlelio.android.basket.domain.use_case.DeleteItemFromBasketUseCase
import com.renlelio.android.basket.domain.use_case.DeleteTradeInUseCase
import com.renlelio.android.basket.domain.use_case.ExperimentUseCase
import com.renlelio.android.basket.domain.use_case.GetBasketUseCase
import com.renlelio.android.basket.domain.use_case.PutItemQuantityUseCase
import com.renlelio.android.basket.domain.use_case.analytics.BasketTrackAction
import com.renlelio.android.basket.presentation.BasketViewModel.BasketEvent.QuantityChanged
import com.renlelio.android.basket.presentation.BasketViewModel.UiState.Empty
import com.renlelio.android.basket.presentation.BasketViewModel.UiState.Error
import com.renlelio.android.basket.presentation.BasketViewModel.UiState.Loading
import com.renlelio.android.basket.presentation.BasketViewModel.UiState.Success
import com.renlelio.android.basket.presentation.state.toBasketState
import com.renlelio.android.basket.presentation.state.totalQuantity
import com.renlelio.android.basket.presentation.state.WishlistItemComparator
import com.renlelio.android.core.analytics.AppAnalytics
import com.renlelio.android.experimentation.Experiment
import com.renlelio.android.ui.dialog.data.component_data.wishlits.WishlistItemComponentData
import experiment.flags.BasketPromoMessagesExperiment
import java.time.LocalDateTime
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * All collaborators come in through the constructor. Those marked internal are reachable from the
 * action objects, because those objects are handed this instance rather than single dependencies.
 */
class BasketViewModel(
    private val getBasketUseCase: GetBasketUseCase,
    internal val getCheckoutShouldAuthorizeUseCase: AuthStatusUseCase,
    private val deleteItemFromBasketUseCase: DeleteItemFromBasketUseCase,
    private val deleteTradeInUseCase: DeleteTradeInUseCase,
    private val putItemQuantityUseCase: PutItemQuantityUseCase,
    internal val getAllWishlistsUseCase: WishlistUseCase,
    internal val addToWishlistUseCase: AddToWishlistUseCase,
    internal val removeFromWishlistUseCase: RemoveFromWishlistUseCase,
    internal val postNewWishlistUseCase: CreateWishlistUseCase,
    private val getSyriTraListUseCase: SyriTraRepositoryRef,
    private val postSyriTraItemUseCase: SyriTraRepositoryHandle,
    private val trackAddToSFLUseCase: CoreTrackerReporter,
    internal val trackBasketEventUseCase: BasketActionTracker,
    private val trackBasketEventServiceUseCase: BasketAnalyticsTracker,
    private val trackBasketPageOpenedUseCase: CoreMeldelioReporter,
    private val trackBasketViewUseCase: AppsFlyerReporter,
    private val trackSFLErrorMaxUseCase: CoreTrackerRecorder,
    private val trackTradeInRemoveUseCase: CoreTrackerSender,
    private val trackRemoveFromBasketUseCase: CoreTrackerNotifier,
    internal val trackWishlistAddUseCase: CoreTrackerDispatcher,
    internal val trackWishlistRemoveUseCase: CoreTrackerEmitter,
    internal val trackTappedCheckoutEventUseCase: MeldelioDispatcher,
    internal val appAnalytics: AppAnalytics,
    private val basketPromoMessagesExperiment: BasketPromoMessagesExperiment,
    private val trackRemoveItemFromBasketEventUseCase: MeldelioPublisher,
    internal val trackAddToWishlistFromBasketEventUseCase: MeldelioTracker,
    private val trackAddToSaveForLaterFromBasketEventUseCase: MeldelioLogger,
    internal val trackSaveForLaterFromFullBasketEventUseCase: MeldelioSender,
    private val trackManagedImpressionsUseCase: ExperimentUseCase,
) : ViewModel() {
    // Starts as Loading. In this class every update assigns a whole new UiState object, so a
    // collector of uiStateFlow sees each step, such as Success to Loading to Success.
    internal val uiState = MutableStateFlow<UiState>(Loading)
    val uiStateFlow: StateFlow<UiState> = uiState.asStateFlow()

    // extraBufferCapacity of 1 lets tryEmit succeed without suspending when a subscriber is not
    // ready yet. The Boolean that tryEmit returns is ignored everywhere here, so an event that
    // cannot be buffered is simply lost. With no subscribers, an emitted event is dropped.
    internal val eventFlow = MutableSharedFlow<BasketEvent>(extraBufferCapacity = 1)
    val eventFlowReadOnly: SharedFlow<BasketEvent> = eventFlow.asSharedFlow()

    internal var lastQuoteId = ""
    // This is a Compose snapshot list, so a composable that reads syriTraItemsView recomposes
    // after clear and addAll. The public property is the same instance, typed as the mutable
    // SnapshotStateList.
    private val syriTraItems = mutableStateListOf<WishlistItemComponentData>()
    val syriTraItemsView: SnapshotStateList<WishlistItemComponentData> = syriTraItems

    // Returns null for Loading, Empty and Error. The handlers below use this null to skip their
    // immediate state edits and to make later reads such as products fall back to empty.
    internal fun currentSuccessState(): Success? = uiState.value as? Success

    // Unlike the other wishlist entry points, this returns the launched Job so a caller can join
    // or cancel it. It calls the use case directly, with no tracking or events.
    fun executeAddToWishlist(wishlistId: String, skuId: String): Job = viewModelScope.launch {
        addToWishlistUseCase(wishlistId, skuId)
    }

    fun addToWishlist(wishlistId: String, skuId: String) {
        // The action object gets this view model so it can reach the internal use cases, uiState
        // and eventFlow.
        viewModelScope.launch { ExecuteAddToWishlistAction(this@BasketViewModel, wishlistId, skuId).run() }
    }

    fun executeRemoveFromWishlist(wishlistId: String, skuId: String) {
        viewModelScope.launch { ExecuteRemoveFromWishlistAction(this@BasketViewModel, wishlistId, skuId).run() }
    }

    fun onWishlistClick(skuId: String) {
        viewModelScope.launch { OnWishlistClickAction(this@BasketViewModel, skuId).run() }
    }

    // Runs synchronously on the caller's thread; no coroutine is launched here.
    fun onProductClick(product: BasketProduct2) = OnProductClickAction(this, product).run()

    /** The sign-in service check blocks for up to two seconds, so it runs off the main thread. */
    fun getCheckoutShouldAuthorize() {
        // Because the action runs on Dispatchers.IO, any uiState or eventFlow writes it makes
        // happen off the main thread. MutableStateFlow and tryEmit accept calls from any thread.
        viewModelScope.launch(Dispatchers.IO) { GetCheckoutShouldAuthorizeAction(this@BasketViewModel).run() }
    }

    /** Removes the product from the basket, optionally refreshing the saved-for-later count first. */
    fun executeRemoveFromBasket(product: BasketProduct2, shouldUpdateSyriTra: Boolean) {
        // Captured before the switch to Loading, since afterwards currentSuccessState returns
        // null. The snapshot supplies the previous state to toBasketState, the fallback
        // saved-for-later count and the pre-removal product for tracking.
        val successState = currentSuccessState()
        // A var, because the success branch may replace it with a freshly fetched count.
        var countSyriTra = successState?.syriTraListCount
        uiState.value = Loading
        // Logged before the request, so it also fires when the delete later fails.
        trackRemoveItemFromBasketEventUseCase.meldelioAnalytics.logEvents("customRemoveItemFromBasket")

        viewModelScope.launch {
            // On failure, the retry Runnable calls this method again with the same arguments. That
            // repeats the Loading switch and the custom event.
            when (val result = deleteItemFromBasketUseCase(product.id)) {
                is BasketResult.Error -> uiState.value = Error(result.exception) { executeRemoveFromBasket(product, shouldUpdateSyriTra) }
                is BasketResult.Success -> {
                    if (shouldUpdateSyriTra) {
                        // The count is a sum of quantities, not of rows: saved products with
                        // quantities 1 and 3 give 4. If the fetch fails, the count from the
                        // captured state is kept, which is null when the screen was not in
                        // Success.
                        val sflResult = getSyriTraListUseCase.repository.getSyriTraItems()
                        countSyriTra = when (sflResult) {
                            is SyriTraResult.Error -> successState?.syriTraListCount
                            is SyriTraResult.Success -> sflResult.products.sumOf { it.quantity }
                        }
                    }

                    // Builds the product string as semicolon-separated fields. A productId of P1
                    // yields ";P1;;;;".
                    trackRemoveFromBasketUseCase.coreTracker.logEvent(
                        "remove from basket",
                        mapOf(
                            "basket.remove" to "1",
                            "&&products" to ";${product.productId};;;;",
                        ),
                    )

                    // The new state is built from the server response, together with the
                    // pre-Loading snapshot and the count worked out above.
                    uiState.value = result.data.toBasketState(successState, countSyriTra, basketPromoMessagesExperiment.isVariantB)

                    val action = BasketTrackAction.REMOVE_FROM_CHECKOUT
                    // Read after the state update, so this is the basket after removal. oldProduct
                    // comes from the snapshot. newQuantity is null whenever the response no longer
                    // lists the product.
                    val updatedProducts = currentSuccessState()?.products.orEmpty()
                    val oldProduct = successState?.products?.find { it.id == product.id }
                    val newQuantity = result.data.products.find { it.id == product.id }?.quantity
                    trackBasketEventUseCase.trackBasketAction(action, updatedProducts, oldProduct, newQuantity)
                }
            }
            // Runs after both branches. After an Error the list is null, which is why
            // totalQuantity is called on a nullable list.
            eventFlow.tryEmit(QuantityChanged(
                currentSuccessState()?.products.totalQuantity()
            ))
        }
    }

    fun getBasket() {
        // Logged on every load, including the reload that follows a trade-in removal.
        appAnalytics.trackCheckoutCancelled()
        viewModelScope.launch {
            // Set inside the coroutine, so a reload shows Loading even when a caller has already
            // set it.
            uiState.value = Loading
            uiState.value = when (val result = getBasketUseCase()) {
                is BasketResult.Success -> {
                    val basketData = result.data
                    trackBasketViewUseCase.appsFlyerTracker.tracker.trackBasketPage(basketData.products.isEmpty())

                    // Basket page analytics
                    val isEmptyBasket = basketData.products.isEmpty()
                    // The expiry text has its UTC suffix stripped, is parsed as a LocalDateTime
                    // and is compared with now. A missing quote or date counts as not expired.
                    // Text that LocalDateTime.parse rejects throws from this line.
                    val isTradeInExpired = basketData.tradeInQuote?.expireDateTime?.stripUtcSuffix()
                        ?.let { LocalDateTime.parse(it).isPast() } ?: false
                    // Example: product P1 with service S1, then product P2 with no services, gives
                    // ";p1;;;;,;s1;;;;,;p2;;;;". The comma goes before every entry except the
                    // first, and the whole string is lowercased. An empty basket gives an empty
                    // string.
                    val productsValue = StringBuilder().apply {
                        for (product in basketData.products) {
                            if (isNotBlank()) append(",")
                            append(";${product.productId};;;;")
                            for (service in product.services) {
                                append(",;${service.skuId};;;;")
                            }
                        }
                    }.toString().lowercase(Locale.ROOT)
                    // Mutable so that the trade-in error keys can be added below.
                    val data = mutableMapOf(
                        "basket.basketView" to "1",
                        "&&products" to productsValue,
                    )
                    if (isTradeInExpired) {
                        data["error.appError"] = "1"
                        data["error.type"] = "trade-in"
                        data["error.message"] = "sorry, your trade-in quote has expired"
                    }
                    val eventTracker = trackBasketPageOpenedUseCase.meldelioAnalytics
                    // The custom error event fires for an expired trade-in or for any basket error
                    // message. The error.* keys above are added only for the expired trade-in.
                    if (isTradeInExpired || basketData.basketErrorMessage != null) {
                        eventTracker.logEvents("customErrorInBasket")
                    }
                    // Only the page view name switches for an empty basket. The pageName inside
                    // the logScreen map below is the shopping-basket value in both cases.
                    val pageName = if (isEmptyBasket) "acme:your basket:empty basket" else "acme:your basket:shopping basket"
                    trackBasketPageOpenedUseCase.coreTracker.trackPageView(pageName, "your basket", "shopping basket", data)
                    // basketValue uses the default locale with two decimals, so 12.5 becomes
                    // "12.50", or "12,50" in a comma-decimal locale. qty and the service itemPrice
                    // are passed without conversion to text.
                    eventTracker.logScreen(
                        "Basket",
                        mapOf(
                            "pageType" to (if (isEmptyBasket) "empty basket" else "shopping basket"),
                            "basketValue" to String.format(Locale.getDefault(), "%.2f", basketData.subTotal),
                            "pageName" to "acme:your basket:shopping basket",
                            "siteSection" to "your basket",
                            "pageView" to "1",
                            "products" to basketData.products.map { product ->
                                mapOf(
                                    "itemPrice" to product.totalPrice.toString(),
                                    "productId" to product.productId,
                                    "qty" to product.quantity,
                                    "skuId" to product.skuId,
                                    "services" to product.services.map { service ->
                                        mapOf(
                                            "sku" to service.skuId,
                                            "itemPrice" to service.price,
                                            "qty" to service.quantity,
                                            "productId" to service.skuId,
                                        )
                                    },
                                )
                            },
                        ),
                    )

                    // Impressions for these four experiments are recorded on every successful
                    // load, whether or not the basket is empty.
                    trackManagedImpressionsUseCase.experimentationManager.trackExperiments(
                        Experiment.BASKET_PROMO_MESSAGES,
                        Experiment.BOTTOM_CHECKOUT_BASKET,
                        Experiment.BASKET_VIEW_AA,
                        Experiment.PRODUCT_NOT_RESERVED_MESSAGE,
                    )

                    // A full load passes null for the previous state and the count, while the
                    // removal path passes both.
                    basketData.toBasketState(null, null, basketPromoMessagesExperiment.isVariantB)
                }

                is BasketResult.Error -> Error(result.exception) { getBasket() }
            }
            // Emitted after both branches, so an Error also produces a QuantityChanged with the
            // null-list total.
            eventFlow.tryEmit(QuantityChanged(
                currentSuccessState()?.products.totalQuantity()
            ))
        }
    }

    /**
     * Toggles the product's quantity loading flag, then sends the new quantity and
     * merges the returned basket into the current state.
     */
    fun onQuantityChanged(product: BasketProduct2, quantity: Int) {
        // This immediate edit only applies when the screen is in Success. If the product is not
        // found, the same state object is assigned again.
        val before = currentSuccessState()
        if (before != null) {
            var newState = before
            val idx = before.products.indexOfFirst { p -> p.id == product.id }
            if (idx != -1) {
                val existing = before.products[idx]
                val updatedProducts = before.products.toMutableList()
                // The flag is flipped rather than set to true. A second change to the same product
                // before the first response arrives flips it back.
                updatedProducts[idx] = existing.copy(isLoadingQuantity = !existing.isLoadingQuantity)
                newState = before.copy(products = updatedProducts)
            }
            uiState.value = newState
        }

        viewModelScope.launch {
            // The request uses the basket item id, not productId or skuId.
            when (val result = putItemQuantityUseCase(product.id, quantity)) {
                is BasketResult.Success -> {
                    currentSuccessState()?.let { current ->
                        val basketState = result.data
                        // The index is taken from the state at response time, which may differ
                        // from the state edited above if another response has landed in between.
                        val basketProductIndex = current.products.indexOfFirst { it.id == product.id }
                        // The product is looked up by id in both the response and the current
                        // product list, so their orders need not match.
                        val basketProduct = basketState.products.firstOrNull { it.id == product.id }
                        // Only calraTor is carried over from the product passed in; every other
                        // field, including isLoadingQuantity, comes from the response. That
                        // replaces the flag set before the request.
                        val updated = basketProduct?.copy(
                            calraTor = product.calraTor,
                        )
                        // If the product is missing from the response or from the current list,
                        // the product list stays as it was. The subtotal, trade-in and error
                        // message below are still taken from the response.
                        val updatedProducts = current.products.toMutableList().also {
                            if (updated != null && basketProductIndex != -1) it[basketProductIndex] = updated
                        }
                        // Basket figures come from the response, while the checkout, count and
                        // display flags are carried over from the current state.
                        val newState = Success(
                            subTotal = basketState.subTotal,
                            tradeInQuote = basketState.tradeInQuote,
                            basketErrorMessage = basketState.basketErrorMessage,
                            products = updatedProducts,
                            canGoToCheckout = current.canGoToCheckout,
                            syriTraListCount = current.syriTraListCount,
                            showPromoMessages = current.showPromoMessages,
                            isBottomDesign = current.isBottomDesign,
                            showReservedMessage = current.showReservedMessage,
                        )
                        // Compared with the quantity in the product passed in. For example, from 2
                        // to 3 is ADD_TO_CHECKOUT, while from 2 to 1 is REMOVE_FROM_CHECKOUT, and
                        // so is an unchanged 2.
                        val action = when {
                            quantity > product.quantity -> BasketTrackAction.ADD_TO_CHECKOUT
                            else -> BasketTrackAction.REMOVE_FROM_CHECKOUT
                        }
                        // For an increase the tracker gets a null new quantity. For a decrease it
                        // gets the quantity from the response, or null if the product left the
                        // basket.
                        val changedProduct = if (quantity > product.quantity) null
                        else result.data.products.find { it.id == product.id }

                        // Tracking runs before the state is published and receives the merged
                        // product list directly.
                        trackBasketEventUseCase.trackBasketAction(action, newState.products, product, changedProduct?.quantity)
                        uiState.value = newState
                    }
                }
                is BasketResult.Error -> {
                    // A retry repeats the whole call, including flipping the loading flag again.
                    uiState.value = Error(result.exception) { onQuantityChanged(product, quantity) }
                }
            }
            eventFlow.tryEmit(QuantityChanged(
                currentSuccessState()?.products.totalQuantity()
            ))
        }
    }

    /** Saves the product for later, then removes it from the basket. */
    fun onSyriTraClick(product: BasketProduct2) {
        // Logged on every tap, before the limit check and the request.
        trackAddToSaveForLaterFromBasketEventUseCase.meldelioAnalytics.logEvents("customAddToSaveForLaterFromBasket")

        viewModelScope.launch {
            // When the count equals the limit, this block only logs the error event. The save
            // request below runs in either case.
            currentSuccessState()?.let { success ->
                // 200 items is the saved-for-later limit
                if (success.syriTraListCount == 200) {
                    trackSFLErrorMaxUseCase.coreTracker.logEvent(
                        "sfl - maximum item limit error",
                        mapOf(
                            "error.appError" to "1",
                            "error.type" to "save for later",
                            "error.code" to "max_quantity_reached",
                            "error.message" to "maximum sfl item limit has been reached",
                        ),
                    )
                }
            }

            // Posts the product's sku together with its full basket quantity.
            when (val result = postSyriTraItemUseCase.repository.postSyriTraItem(product.skuId, product.quantity, null)) {
                is SyriTraResult.Success -> {
                    trackAddToSFLUseCase.coreTracker.logEvent(
                        "add to save for later",
                        mapOf(
                            "&&events" to "event329",
                            "&&products" to ";${product.productId};;;event329=1;",
                        ),
                    )
                    // On success, the removal runs with shouldUpdateSyriTra set to true, so the
                    // saved-for-later count is refetched. It launches its own coroutine and sets
                    // Loading.
                    executeRemoveFromBasket(product, true)
                }
                is SyriTraResult.Error -> uiState.value = Error(result.exception) { onSyriTraClick(product) }
            }
        }
    }

    fun onServiceQuantityChanged(child: BasketService2, productBasketItemId: String, quantity: Int) {
        val before = currentSuccessState()
        // The immediate flag flip happens only in Success, and only when both the product and the
        // service ids are found. Otherwise an unchanged copy is published.
        before?.let { current ->
            val updatedProducts = current.products.toMutableList().apply {
                val productIndex = indexOfFirst { it.id == productBasketItemId }
                if (productIndex != -1) {
                    val existingProduct = this[productIndex]
                    val updatedServices = existingProduct.services.toMutableList()
                    val serviceIndex = updatedServices.indexOfFirst { it.id == child.id }

                    if (serviceIndex != -1) {
                        val existingService = updatedServices[serviceIndex]
                        updatedServices[serviceIndex] = existingService.copy(isLoadingQuantity = !existingService.isLoadingQuantity)

                        val updatedProduct = existingProduct.copy(services = updatedServices)
                        this[productIndex] = updatedProduct
                    }
                }
            }
            uiState.value = current.copy(products = updatedProducts)
        }

        viewModelScope.launch {
            // Services are updated through the same quantity use case as products, keyed by the
            // service id.
            when (val result = putItemQuantityUseCase(child.id, quantity)) {
                is BasketResult.Success -> {
                    currentSuccessState()?.let { current ->
                        val basketState = result.data
                        var newState: UiState = current
                        // Unlike the product path, the products come from the response. If the
                        // product or the service is not in it, newState stays the current state,
                        // keeping its flipped loading flag.
                        val basketProduct = basketState.products.firstOrNull { it.id == productBasketItemId }
                        if (basketProduct != null) {
                            val basketProductIndex = basketState.products.indexOf(basketProduct)
                            val basketProductServices = basketProduct.services.toMutableList()
                            val updatedService = basketProductServices.firstOrNull { it.id == child.id }
                            if (updatedService != null) {
                                val serviceIndex = basketProductServices.indexOf(updatedService)
                                // Removing the service and reinserting it at the same index leaves
                                // the list in its original order.
                                basketProductServices.removeAt(serviceIndex)
                                basketProductServices.add(serviceIndex, updatedService)
                                val updatedProducts = basketState.products.toMutableList()
                                updatedProducts[basketProductIndex] = basketProduct.copy(services = basketProductServices)
                                newState = Success(
                                    subTotal = basketState.subTotal,
                                    tradeInQuote = basketState.tradeInQuote,
                                    basketErrorMessage = basketState.basketErrorMessage,
                                    products = updatedProducts,
                                    canGoToCheckout = current.canGoToCheckout,
                                    syriTraListCount = current.syriTraListCount,
                                    showPromoMessages = current.showPromoMessages,
                                    isBottomDesign = current.isBottomDesign,
                                    showReservedMessage = current.showReservedMessage,
                                )
                            }
                        }

                        // Same rule as for products, measured against the service's quantity
                        // before the change: equal or lower counts as removal.
                        val action = when {
                            quantity > child.quantity -> BasketTrackAction.ADD_TO_CHECKOUT
                            else -> BasketTrackAction.REMOVE_FROM_CHECKOUT
                        }
                        // Read before the state update on the next line, so the tracker receives
                        // the products as they stood before newState was applied.
                        trackBasketEventServiceUseCase.trackBasketEvent(action, currentSuccessState()?.products.orEmpty(), child)
                        uiState.value = newState
                    }
                }
                is BasketResult.Error -> {
                    uiState.value = Error(result.exception) { onServiceQuantityChanged(child, productBasketItemId, quantity) }
                }
            }
            eventFlow.tryEmit(QuantityChanged(
                currentSuccessState()?.products.totalQuantity()
            ))
        }

    }

    // Precondition: the product with productBasketItemId is in the current list, and child equals
    // one of its services. Otherwise an index of -1 throws from get or removeAt.
    fun onServiceRemove(child: BasketService2, productBasketItemId: String) {
        val before = currentSuccessState()
        before?.let { current ->
            val products = current.products
            val productIndex = products.indexOfFirst { it.id == productBasketItemId }
            // Shows a lowered subtotal at once, for example 100.0 minus a 15.0 service gives 85.0,
            // until the response's subtotal replaces it.
            val newSubTotal = current.subTotal - child.price
            val updatedState = current.copy(
                subTotal = newSubTotal,
                products = products.toMutableList().apply {
                    val product = this[productIndex]
                    val updatedServices = product.services.toMutableList().apply {
                        removeAt(indexOf(child))
                    }
                    this[productIndex] = product.copy(
                        services = updatedServices,
                    )
                },
            )
            uiState.value = updatedState
        }

        viewModelScope.launch {
            when (val result = deleteItemFromBasketUseCase(child.id)) {
                is BasketResult.Success -> {
                    currentSuccessState()?.let { current ->
                        val basketState = result.data
                        val errorMessage = basketState.basketErrorMessage
                        // Emptiness is judged from the local product list, already edited above,
                        // together with the response's error message and trade-in. The response's
                        // product list is not used.
                        val isEmpty = current.products.isEmpty() && errorMessage == null && basketState.tradeInQuote == null
                        val sflCount = current.syriTraListCount
                        val updatedState: UiState = if (isEmpty) {
                            // An Empty basket keeps the saved-for-later count so the screen can
                            // still show it.
                            Empty(sflCount)
                        } else {
                            // Only the subtotal, trade-in and error message come from the
                            // response. The locally edited products are kept.
                            current.copy(
                                subTotal = basketState.subTotal,
                                tradeInQuote = basketState.tradeInQuote,
                                basketErrorMessage = errorMessage,
                                syriTraListCount = sflCount,
                            )
                        }
                        uiState.value = updatedState

                        // Read after the update, so when the result is Empty this is an empty
                        // list.
                        val products = currentSuccessState()?.products.orEmpty()
                        trackBasketEventServiceUseCase.trackBasketEvent(BasketTrackAction.REMOVE_FROM_CHECKOUT, products, child)
                    }
                }
                is BasketResult.Error -> {
                    uiState.value = Error(result.exception) { onServiceRemove(child, productBasketItemId) }
                }
            }
            eventFlow.tryEmit(QuantityChanged(
                currentSuccessState()?.products.totalQuantity()
            ))
        }
    }

    fun onTradeInRemoveClick(quoteId: String) {
        // Set synchronously, before the request starts.
        uiState.value = Loading

        viewModelScope.launch {
            // On success nothing else is published here; the basket reload that follows sets the
            // state and emits QuantityChanged.
            when (val result = deleteTradeInUseCase(quoteId)) {
                is BasketResult.Success -> {
                    trackTradeInRemoveUseCase.coreTracker.logEvent(
                        "global interaction - trade in - remove from basket",
                        mapOf(
                            "global.interaction" to "1",
                            "global.interactionname" to "trade in remove from basket",
                        ),
                    )
                    // Reload the basket once the trade-in is removed
                    getBasket()
                }
                is BasketResult.Error -> {
                    // Only the failed delete is retried. A failure during the reload has its own
                    // retry.
                    uiState.value = Error(result.exception) { onTradeInRemoveClick(quoteId) }
                }
            }
        }
    }

    companion object {
        /**
         * Each call replaces the list with one row per wishlist, in comparator order. The
         * destructuring takes the first two components of Wishlist as the id and the name, and the
         * selected flag comes from isProductOnWishList for the given sku.
         */
        internal fun BasketViewModel.updateWishlistItems(wishlists: List<Wishlist>, skuId: String) {
            syriTraItems.clear()
            val items = wishlists.map { wishlistItem ->
                val (wishlistId, wishlistName) = wishlistItem
                WishlistItemComponentData(
                    wishlistId,
                    wishlistName,
                    WishlistSelection.isProductOnWishList(wishlistItem, skuId),
                )
            }
            syriTraItems.addAll(items.sortedWith(WishlistItemComparator<WishlistItemComponentData>()))
        }

        /**
         * On the JVM, the extension above and this plain function would have the same signature.
         * The JvmName gives this one a separate name so both can coexist.
         */
        @JvmName("updateWishlistItemsOf")
        internal fun updateWishlistItems(model: BasketViewModel, wishlists: List<Wishlist>, skuId: String) =
            model.updateWishlistItems(wishlists, skuId)

    }

    sealed class UiState {
        data object Loading : UiState()
        /**
         * Holds the basket figures from the server together with display flags. The update
         * handlers carry the flags over from the previous Success instead of recomputing them.
         */
        data class Success(
            val subTotal: Double,
            val tradeInQuote: TradeInQuote?,
            val basketErrorMessage: BasketErrorMessage?,
            val products: List<BasketProduct2>,
            val canGoToCheckout: Boolean,
            val syriTraListCount: Int,
            val showPromoMessages: Boolean,
            val isBottomDesign: Boolean,
            val showReservedMessage: Boolean,
        ) : UiState()

        /**
         * Carries only the saved-for-later count, which is kept when the basket empties.
         */
        data class Empty(
            val syriTraListCount: Int,
        ) : UiState()

        /**
         * Every Error built in this class passes a lambda that calls the failing method again with
         * the same arguments.
         */
        data class Error(val throwable: Throwable?, val runnable: Runnable?) : UiState()
    }

    // One-off events for the screen, delivered through eventFlow. Within this class,
    // QuantityChanged is the only one emitted.
    sealed class BasketEvent {
        /**
         * A Long, produced by totalQuantity over the current products.
         */
        data class QuantityChanged(val count: Long) : BasketEvent()
        data class ProductClick(val productId: String?, val skuId: String?) : BasketEvent()
        data class OpenCheckout(val shouldAuthorize: Boolean, val throwable: Throwable?) : BasketEvent()

        data object ShowWishlistFullError : BasketEvent()
        data object ShowMultipleWishlistPicker : BasketEvent()
        data object ShowGenericToWishListError : BasketEvent()
        data object ShowWishlistLimitError : BasketEvent()
        data object ShowNotLoggedIn : BasketEvent()
    }
}
