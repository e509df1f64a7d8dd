/*
 * Loads the saved-for-later list from the repository, maps each entry to a list UI model through
 * ItemMapper and shows the result through the view state, keeping a mutable copy in items for
 * later index lookups. Both loading and removal check the network first and, when offline, defer
 * themselves with runWhenReady to replay the same call. Every subscription is added to
 * disposables, which renderView also hands to the product load delegate so that both share one
 * container. Removal saves the item's properties, then RemoveProductRunnable handles success and
 * ViewRefreshRunnable runs when the call ends either way.
 */
package com.renlelio.android.save_for_later

import android.view.View
import app.basket.service.BasketInteractor
import basket.sync.BasketRepository
import com.renlelio.android.core.models.save_for_later.SaveForLaterItem
import com.renlelio.android.core.models.wishlist.ItemState
import com.renlelio.android.core.models.wishlist.PriceData
import com.renlelio.android.networking.NetworkManager
import com.renlelio.android.product_common.exception.EmptyProductListException
import com.renlelio.android.product_common.models.ProductUiModel
import com.renlelio.android.product_common.models.toPriceUiData
import app.core.tracking.CheckoutErrorReporter
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.kotlin.addTo
import ui.resources.ContextHolder
import app.mvp.PresenterBase
import app.mvp.ViewStateProvider
import app.wishlist.WishListBasketPresenter
import app.membercard.AsafRepository
import app.util2.completableIoToMain
import app.util2.singleIoToMain
import app.saveforlater.actions.RemoveProductRunnable
import app.saveforlater.actions.SaveForLaterView
import app.saveforlater.actions.SaveForLaterViewImpl
import app.saveforlater.actions.ViewRefreshRunnable
import analytics.AnalyticsTrackers
import wishlist.WLItemDetailUiModel

/**
 * The base class receives the view state that the provider returns for SaveForLaterViewImpl, and
 * the init block copies each constructor argument into its field.
 */
public class SaveForLaterPresenter public constructor(
    viewStateProvider: ViewStateProvider,
    saveForLaterRepository: AsafRepository,
    mapper: ContextHolder,
    loadProductDelegate: WishListBasketPresenter,
    saveForLaterTracker: AnalyticsTrackers,
    diagnosticHelper: CheckoutErrorReporter,
    basketInteractor: BasketInteractor,
    basketRepository: BasketRepository,
    networkManager: NetworkManager,
) :
    PresenterBase<SaveForLaterView, SaveForLaterViewImpl>(
        viewStateProvider.getViewState(
            SaveForLaterViewImpl::class.java
        )
    ) {
    val saveForLaterRepository: AsafRepository
    private val mapper: ContextHolder
    private val productLoadDelegate: WishListBasketPresenter
    /**
     * Stays null until the first load ends with a list or an empty-list error, and is replaced on
     * every later load.
     */
    var items: MutableList<WLItemDetailUiModel>? = null
    private val tracker: AnalyticsTrackers
    private val diagnosticHelper: CheckoutErrorReporter
    private val basketInteractor: BasketInteractor
    private val basketRepository: BasketRepository
    private val networkManager: NetworkManager

    init {
        this.saveForLaterRepository = saveForLaterRepository
        this.mapper = mapper
        this.productLoadDelegate = loadProductDelegate
        this.tracker = saveForLaterTracker
        this.diagnosticHelper = diagnosticHelper
        this.basketInteractor = basketInteractor
        this.basketRepository = basketRepository
        this.networkManager = networkManager
    }

    /**
     * renderView runs first so the delegate holds the current disposables before any subscription
     * is made.
     */
    override fun onRestart() {
        renderView()

        // When offline, tracking and the fetch are skipped, and onRestart runs again once the view
        // is ready.
        if (!networkManager.isOnline()) {
            // The deferred call re-enters onRestart from the top, so renderView runs again and the
            // online check is repeated.
            viewState.runWhenReady(Runnable { onRestart() })
            return
        }

        tracker.analytics.trackPageView("jl:save for later", "save for later", "save for later")

        viewState.showLoading()

        // doFinally clears the view's disposables whether the fetch succeeds or fails.
        saveForLaterRepository.fetchProperties().singleIoToMain().map(ItemMapper(mapper))
            .doFinally { viewState.clearDisposables() }.subscribe(
                { productUiModels: List<WLItemDetailUiModel> ->
                    viewState.showContent()
                    viewState.showProducts(productUiModels)
                    items = productUiModels.toMutableList()
                }
            ) {
                // An EmptyProductListException counts as a successful load with no items, so the
                // empty list is shown instead of a retry and items becomes an empty list rather
                // than staying null.
                if (it is EmptyProductListException) {
                    val productUiModels = emptyList<WLItemDetailUiModel>()
                    viewState.showContent()
                    viewState.showProducts(productUiModels)
                    items = productUiModels.toMutableList()
                } else {
                    // Retry replays all of onRestart, so the page view is tracked again on each
                    // retry.
                    viewState.showRetry(Runnable { onRestart() }, it)
                }
            }.addTo(disposables)
    }

    override fun renderView() {
        // Replaces the delegate's container with this presenter's, so its subscriptions are held
        // in the same disposables.
        productLoadDelegate.compositeDisposable = disposables
    }

    /** The add-to-basket payload builder that the add dialog's positive button calls. */
    val wishListBasketPresenter = WishListBasketPresenter.Companion

    /** A tapped product opens its product page; its place in the list goes along. */
    fun onProductClick(product: ProductUiModel) {
        // The index is that of the first item whose webSku matches, or -1 when none matches or
        // items is still null; with items [A, B] and a tap on B it is 1.
        viewState.showWebSkuDialog(items.orEmpty().indexOfFirst { it.webSku == product.webSku }, product.webSku)
    }

    /** Looks the item up and hands the add to the view, which asks the basket for it. */
    fun addToBasket(item: WLItemDetailUiModel) {
        // Whatever the delegate passes to the callback is forwarded to showAddToBasketAction.
        productLoadDelegate.addProductToBasket(item, viewState) { viewState.showAddToBasketAction(it) }
    }

    /** The removal stands once its snackbar is gone without an undo: it is reported. */
    fun removeProductFromSyriTra(productUiModel: WLItemDetailUiModel) {
        // Two events are sent: a plain action with a counter, then a detail map built from the
        // item's price, ids and quantity.
        tracker.analytics.trackAction("remove from save for later", hashMapOf("saveForLater.remove" to "1"))
        val detail = hashMapOf<String, Any>(
            "action" to "addtobasketsuccess",
            "a2blocation" to "save for later - productRemoval - X button",
            "currency" to productUiModel.priceData.currency,
            "productId" to productUiModel.productId,
            "sku" to productUiModel.id,
            "price" to productUiModel.originPrice,
            "qty" to productUiModel.wantedQuantity.toString()
        )
        // The promotions key is present in the detail only when promo is non-empty.
        if (productUiModel.promo.isNotEmpty()) {
            detail["promotions"] = productUiModel.promo
        }
        tracker.meldelioAnalytics.logAction("remove from save for later", hashMapOf("detail" to detail, "action" to "addtobasketsuccess"))
    }


    /**
     * When offline, the same model is replayed through removeItem once the view is ready.
     */
    fun removeItem(productUiModel: WLItemDetailUiModel) {
        if (!networkManager.isOnline()) {
            // The reference is only created, never invoked
            diagnosticHelper::logNonFatal
            viewState.runWhenReady(Runnable { removeItem(productUiModel) })
            return
        }

        viewState.showLoading()

        // The item's webSku and its stored properties are written back; ViewRefreshRunnable runs
        // on completion or error, and RemoveProductRunnable receives the presenter and the model
        // on success.
        saveForLaterRepository.saveProperties(productUiModel.webSku, productUiModel.asafProperties).completableIoToMain()
            .doFinally(ViewRefreshRunnable(this))
            .subscribe(RemoveProductRunnable(this, productUiModel)) {
                // The reference is only created, never invoked
                diagnosticHelper::logNonFatal
                // Retry replays removeItem with the same model.
                viewState.showRetry(Runnable { removeItem(productUiModel) }, it)
            }.addTo(disposables)

    }

    /**
     * Used by the map step of the fetch in onRestart; produces one model per input entry, in input
     * order.
     */
    private class ItemMapper public constructor(private val mapper: ContextHolder) :
        Function<List<SaveForLaterItem>, List<WLItemDetailUiModel>> {
        @Throws(Throwable::class)
        public override fun apply(productLists: List<SaveForLaterItem>): List<WLItemDetailUiModel> {
            val convertedProductList: MutableList<WLItemDetailUiModel> = ArrayList()
            // The looked-up value is not used
            mapper.context.resources.getInteger(R.integer.get_integer)

            for (entity in productLists) {
                // The six price fields are copied, and both this object and its toPriceUiData form
                // go into the model.
                val priceData = PriceData(
                    entity.priceData.was,
                    entity.priceData.then1,
                    entity.priceData.then2,
                    entity.priceData.now,
                    entity.priceData.uom,
                    entity.priceData.currency
                )
                // A case-insensitive match against one fixed brand name; a null brand gives false.
                val isDior = entity.brand?.name.equals("Dior", ignoreCase = true)

                // Visibility is VISIBLE only when stock is above zero, the item is available to
                // order and its status is not INSTOCKFROMSTORE; stock 3 and available but with
                // that status gives INVISIBLE, and so does stock 0. State is always ACTIVE, and
                // the other flags and counters are set to fixed false, zero or null values.
                convertedProductList.add(
                    WLItemDetailUiModel(
                        entity.skuId,
                        entity.priceData.now,
                        priceData.toPriceUiData(),
                        priceData,
                        entity.image,
                        entity.title,
                        entity.stockAvailability.toLong(),
                        false,
                        (if ((entity.stockAvailability > 0 && entity.availableToOrder)
                                    && entity.availabilityStatus != "INSTOCKFROMSTORE"
                        ) View.VISIBLE else View.INVISIBLE),
                        entity.priceData.now,
                        entity.productId,
                        entity.quantityWanted,
                        0,
                        false,
                        false,
                        entity.displaySpecialOffer,
                        entity.asafProperties,
                        ItemState.ACTIVE,
                        entity.isFBL,
                        0L,
                        entity.customerNotifiableEvents,
                        entity.futureAvailability?.availableToOrderFromMessage,
                        entity.preOrder?.streetDateMessage,
                        entity.availableToOrder,
                        null,
                        isDior
                    )
                )
            }
            // An empty input list gives an empty output list.
            return convertedProductList
        }
    }
}
