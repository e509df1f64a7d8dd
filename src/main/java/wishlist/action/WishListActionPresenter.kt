/*
 * Runs the add-to-wish-list flow for one product. addItem loads the product's color/size model and
 * stores a copy in pendingActionModel. It then opens a selector, shows a range message, or calls
 * addToWishList. addToWishList uses the cached wish lists to choose a step: create a default list,
 * ask the user to pick a list, mark the item as already saved, or pass one ADD item to the
 * subclass's showWishListItems. retryPendingAction refreshes the lists and replays the stored
 * model through addItem. viewState and compositeDisposable must be assigned before any of these
 * methods run.
 */
package wishlist.action

import android.content.Context

import app.analytics.helpers.AnalyticsUtils
import basket.sync.WishListApiService
import wishlistdata.WishListsRepository
import app.util2.singleIoToMain
import app.notify.availability2.AvailabilityNotificationPolicy
import basket.analytics.WishListTracker
import app.support2.ImageUrlBuilder
import app.product.colorsize.ColorSizeFlow
import wishlist.util.WishListUtils
import app.view.LifecycleView
import com.renlelio.android.core.models.wishlist.WishList
import com.renlelio.android.product_common.models.NewProductDetails
import com.renlelio.android.wishlist_basket_common.data.response.WishListResponse
import com.renlelio.android.wishlist_basket_common.domain.model.WLActionItem

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable

abstract class WishListActionPresenter(
    wishListRepository: WishListsRepository,
    open val retrofitService: WishListApiService,
    open val context: Context,
    urlProvider: ImageUrlBuilder,
    open val wishListUtils: WishListUtils,
    open val analyticsUtils: AnalyticsUtils,
    open val stockBravaZoUtil: AvailabilityNotificationPolicy,
    open val colorSizeModelProvider: ColorSizeFlow,
    wishListTrackerBasketCommon: WishListTracker,
) {

    /**
     * Read through the presenter by WishListProductsUpdater and the other helpers in this package,
     * so they all use the same cached wishLists.
     */
    open val wishListRepository: WishListsRepository = wishListRepository

    /**
     * The model of the add currently in progress. addItem and addToWishList set it, the
     * already-saved child SKU branch clears it, and retryPendingAction replays it.
     */
    var pendingActionModel: ActionModel? = null

    /**
     * position is handed back to updateWishListState. When childSku is set, it is used instead of
     * defaultSku as the SKU that gets added. product must be non-null once addToWishList reaches
     * the list selection branch.
     */
    data class ActionModel(
        val position: Int,
        val id: String,
        val defaultSku: String,
        val childSku: String? = null,
        val color: String? = null,
        val size: String? = null,
        val product: NewProductDetails? = null,
        val isProductSet: Boolean = false,
        val sponsoredProductAdvertId: String? = null
    )

    /**
     * Both are lateinit, so reading either before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewState: LifecycleView
    lateinit var compositeDisposable: CompositeDisposable

    /**
     * Loads the color/size model off the main thread and picks the next step on the main thread.
     * On failure, an error is shown whose retry calls addItem again with the unchanged input
     * model.
     */
    fun addItem(actionModel: ActionModel) {
        with(viewState) {
            showLoading()
        }
        val productId: String = actionModel.id
        compositeDisposable.add(
            colorSizeModelProvider.loadProductColorSize(
                productId,
                actionModel.defaultSku,
            ).singleIoToMain()
                .subscribe(
                    { colorSizeModel ->
                        viewState.hideLoading()
                        // The copy takes product from the loaded model, which addToWishList later
                        // force-unwraps. isProductSet and sponsoredProductAdvertId are reset
                        // whatever the input held.
                        val pendingActionModel =
                            ActionModel(
                                position = actionModel.position,
                                product = colorSizeModel.product,
                                size = actionModel.size,
                                id = actionModel.id,
                                defaultSku = actionModel.defaultSku,
                                childSku = actionModel.childSku,
                                color = actionModel.color,
                                isProductSet = false,
                                sponsoredProductAdvertId = null,
                            ).also {
                                this.pendingActionModel = it
                            }
                        // When isElmeLia() is true, the selector opens with every SKU found in any
                        // cached list. A range product gets a message instead. Any other product
                        // goes straight to addToWishList.
                        if (colorSizeModel.isElmeLia()) {
                            viewState.showColorSizeSelection(
                                colorSizeModel = colorSizeModel,
                                skuIds = wishListUtils.getAllSkuIds(
                                    wishListRepository.wishLists.toMutableList(),
                                ),
                            )
                        } else {
                            if (colorSizeModel.isRange()) {
                                viewState.showRangeProductMessage()
                            } else {
                                addToWishList(pendingActionModel)
                            }
                        }
                    },
                    { throwable ->
                        handleError(throwable, runnable = {
                            addItem(actionModel)
                        })
                    },
                ),
        )
    }

    /**
     * Records model as pending, then branches on the cached lists. An empty cache leads to
     * creating a default list. When the cache is not empty, the checks run in order: a full list
     * or several lists, then default SKU already saved, then child SKU already saved, then a
     * direct add.
     */
    fun addToWishList(model: ActionModel) {
        val currentWishLists = wishListRepository.wishLists
        this.pendingActionModel = model
        // The default list is named from a string resource. doFinally hides the loader after
        // either success or error. The two consumers then continue with the same model.
        if (currentWishLists.isEmpty()) {
            with(viewState) {
                showLoading()
            }
            compositeDisposable.add(
                wishListRepository
                    .createDefaultWishList(
                        name = context.getString(com.renlelio.android.R.string.default_wishlist_name),
                    )
                    .singleIoToMain()
                    .doFinally(viewState::hideLoading)
                    .subscribe(
                        WishListAddSuccessConsumer<WishListResponse>(this, model),
                        WishListActionErrorConsumer<Throwable>(this, model),
                    ),
            )
        } else {
            // A wish list counts as full once it holds 200 products
            val hasFullWishList = currentWishLists.any { wishList ->
                val products = wishList.products
                // A list whose products are null never counts as full.
                products != null && products.size >= 200
            }
            val childSku = model.childSku
            // Either condition makes the user choose a list. For example, a single list holding
            // 200 products opens the picker, while a single list holding 199 falls through to the
            // checks below.
            if (hasFullWishList || currentWishLists.size > 1) {
                with(viewState) {
                    val defaultSkuId = model.defaultSku
                    // Throws NullPointerException when model.product is null.
                    val product = model.product!!
                    showWishListSelection(
                        allWishLists = currentWishLists,
                        productId = childSku ?: defaultSkuId,
                        parentProductId = model.id,
                        tooltipText = "",
                        contentType = when {
                            // The first matching flag wins, so a bundle that is also a range is
                            // labelled "bundle product". A product matching none of the flags gets
                            // "standard product".
                            product.isBundle == true -> "bundle product"
                            product.isRange -> "product set list"
                            product.isFBL -> "fabric by length"
                            product.isMultiProduct == true -> "multi product"
                            product.skus.size > 1 -> "standard product"
                            else -> "standard product"
                        },
                    )
                }
            } else if (currentWishLists.any { wishList -> wishList.isProductInWishList(model.defaultSku) }) {
                // The default SKU is already in a list, so only the row at model.position is
                // updated. No request is sent, and pendingActionModel stays set.
                with(viewState) {
                    updateWishListState(model.position, 1, true)
                }
            } else if (!childSku.isNullOrEmpty() &&
                currentWishLists.any { wishList -> wishList.isProductInWishList(childSku) }
            ) {
                // The chosen child SKU is already saved, so the pending action is dropped and
                // nothing is shown.
                pendingActionModel = null
            } else {
                // Reaching here means there is exactly one list and it is not full, so the item
                // targets currentWishLists[0]. The color and size fields are sent empty.
                val wishListActionItems = listOf(
                    WLActionItem(
                        wlId = currentWishLists[0].id,
                        skuId = childSku ?: model.defaultSku,
                        productId = model.id,
                        action = WLActionItem.Action.ADD,
                        colorId = "",
                        colour = "",
                        size = "",
                    ),
                )
                // The subclass decides how the item is actually added, for example by applying
                // WishListItemMapper to each item.
                showWishListItems(wishListActionItems)
            }
        }
    }

    /**
     * Returns at once when nothing is pending. Otherwise it refreshes the lists first, so that
     * addItem runs against current data. A failure shows an error whose retry calls this method
     * again.
     */
    fun retryPendingAction() {
        val actionModel = pendingActionModel ?: return
        with(viewState) {
            showLoading()
        }
        // doOnEvent hides the loader on both success and error, before either subscriber callback
        // runs.
        compositeDisposable.add(
            fetchWishLists().singleIoToMain()
                .doOnEvent { _, _ -> viewState.hideLoading() }
                .subscribe(
                    {
                        with(viewState) {
                            hideError()
                        }
                        addItem(actionModel)
                    },
                    {
                        with(viewState) {
                            showError(
                                { retryPendingAction() },
                                it,
                            )
                        }
                    },
                ),
        )
    }

    /**
     * Receives the ADD items built by addToWishList and by WishListAddSuccessConsumer.
     */
    abstract fun showWishListItems(wishListActionItems: List<WLActionItem>)

    fun fetchWishLists(): Single<List<WishList>> = wishListRepository.fetchWishLists()

    /**
     * Removes each item from its list, one request per item; each answer refreshes that cached list.
     */
    fun removeWishListItems(wishListActionItems: List<WLActionItem>): Observable<WishListResponse> =
        Observable.fromIterable(wishListActionItems)
            .flatMapSingle {
                // flatMapSingle runs the removals concurrently, so answers may arrive out of
                // order. A single failed removal ends the whole Observable with that error.
                retrofitService.removeItem(it.wlId, it.skuId, false, false, null)
                    .doOnSuccess(WishListProductsUpdater<WishListResponse>(this))
            }

    /**
     * Hides the loader and shows t. The retry first hides the error and then runs runnable, which
     * addItem uses to restart itself.
     */
    fun handleError(
        t: Throwable,
        runnable: () -> Unit,
    ) {
        with(viewState) {
            hideLoading()
            showError(
                {
                    hideError()
                    runnable()
                },
                t,
            )
        }
    }

    /**
     * Checks ids with isProductIdInWishList, whereas addToWishList passes SKUs to
     * isProductInWishList. It returns false when no lists are cached.
     */
    fun isProductIdInWishList(productId: String) = wishListRepository
        .wishLists
        .any { wishList ->
            wishList.isProductIdInWishList(productId)
        }
}
