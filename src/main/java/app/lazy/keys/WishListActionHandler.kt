/*
 * Sends wish-list add, remove and create requests through WishListApiService and reports results
 * to the screen through replaceable callbacks. compositeDisposable must be assigned before any
 * request. refreshWishListState must run before an add or remove succeeds, because that success
 * path reads the lateinit productDetails and refreshes again. The refresh caches wishLists, which
 * addToWishList and removeFromWishList use either to act on a single list directly or to hand
 * several lists to the chooser. The retried flag limits refreshing to the first successful add or
 * remove after it is reset, and each failure hides loading and passes a retry Runnable to onError.
 */
package app.lazy.keys

import com.renlelio.android.core.models.wishlist.WishList
import com.renlelio.android.product_common.models.NewProductDetails
import com.renlelio.android.wishlist_basket_common.data.response.WishListResponse
import com.renlelio.android.wishlist_basket_common.domain.model.WLActionItem
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import app.util2.singleIoToMain
import basket.sync.WishListApiService
import wishlist.util.WishListUtils

class WishListActionHandler(
    private val wishListRetrofitService: WishListApiService,
    private val wishListUtils: WishListUtils
) {

    /** (limit reached, error message) shown when creating a wish list fails */
    var onDisplayWishListCreateError: (Boolean, String?) -> Unit = { _, _ -> }

    var onCreateAWishList: (WLActionItem) -> Unit = {}

    /**
     * Told after each refresh whether any cached list holds the product's current SKU, or false
     * when no lists are loaded.
     */
    var onUpdateOnWishlist: (Boolean) -> Unit = { }

    var onWishlistRemoveDone: () -> Unit = {}

    var onWishlistAddDone: () -> Unit = {}

    /**
     * Receives the cached lists, then SKU, product id, price and page type, whenever there is not
     * exactly one list to act on.
     */
    var onOpenWLChooser:
            (List<WishList>, String, String, String, String) -> Unit =
        { _, _, _, _, _ -> Unit }

    /**
     * Receives each request failure together with a Runnable that repeats the failed step.
     */
    var onError: (throwable: Throwable, retryCallback: Runnable) -> Unit = { _, _ ->
        Unit
    }

    var onShowLoading: () -> Unit = {}

    var onHideLoading: () -> Unit = {}

    /**
     * Processing queue of wish list actions
     */
    private val actionQueue = ArrayList<WLActionItem>()

    // Subscription holder
    lateinit var compositeDisposable: CompositeDisposable

    // Set once the wish lists have been refreshed after an add or remove
    private var retried = false

    // Last loaded wish lists
    var wishLists: List<WishList>? = null

    // Pending add to wish list, resolved after the wish lists are next loaded
    var pendingUpdate = false
    /**
     * The pending add runs only when pendingUpdate is true and all four of these fields are
     * non-null, and all five are cleared once it is dispatched.
     */
    var pendingProductId: String? = null
    var pendingSku: String? = null
    var pendingPrice: String? = null
    var pendingPageType: String? = null

    // Product whose wish list state was last refreshed
    private lateinit var productDetails: NewProductDetails

    /**
     * With exactly one cached list, the item goes straight to it, and retried is reset so the
     * success refreshes the lists. With no lists loaded, nothing happens. Zero or two lists open
     * the chooser instead.
     */
    fun addToWishList(productId: String, sku: String, price: String, pageType: String) {
        val list = wishLists // cached snapshot
        if (list?.size == 1) {
            retried = false
            val wl = list.firstOrNull()
            addItemToList(wl?.id ?: "", sku, productId, price, pageType)
        } else {
            wishLists?.let { this.onOpenWLChooser(it, sku, productId, price, pageType) }
        }
    }

    /**
     * Stores the product first, so that later add and remove successes refresh against this same
     * product.
     */
    fun refreshWishListState(productDetails: NewProductDetails, isAdd: Boolean?) {
        this.productDetails = productDetails

        compositeDisposable += wishListRetrofitService.getWishLists(false, false)
            .singleIoToMain()
            .doOnSubscribe { this.onShowLoading() }
            .onErrorResumeNext { onHideLoading(); Single.error(it) }
            .subscribe({ res: WishListResponse ->

                when (isAdd) {
                    false -> onWishlistRemoveDone()
                    true -> onWishlistAddDone()
                    null -> {}
                }
                this.wishLists = res.wishLists

                // Resolve a pending add
                if (
                    pendingProductId != null
                    && pendingSku != null
                    && pendingPrice != null
                    && pendingPageType != null
                    && pendingUpdate
                ) {
                    // Goes through addToWishList, so the freshly loaded lists decide between a
                    // direct add and the chooser.
                    addToWishList(
                        pendingProductId!!,
                        pendingSku!!,
                        pendingPrice!!,
                        pendingPageType!!
                    )
                    // Cleared as soon as the add is dispatched, before its response arrives, so
                    // the next refresh does not repeat it.
                    clearPending()
                }

                // Update in wishlist
                this.onUpdateOnWishlist(
                    wishLists?.any {
                        it.isProductInWishList(productDetails.currentSku.id)
                    } ?: false)
            }, {
                // Error handling
                onError(it, UpdateRetry(this, productDetails, isAdd))
            })
    }

    /**
     * Only wishListId and the SKU are sent. productId, price and pageType are kept solely for the
     * AddRetry built on failure.
     */
    fun addItemToList(id: String, sku: String, productId: String, price: String, pageType: String) {
        compositeDisposable += wishListRetrofitService.addItem(
            wishListId = id,
            inventoryId = sku,
            pumbaEnabled = true,
            pdpEnabled = false,
            productCategories = null
        )
            .singleIoToMain()
            .doOnSubscribe { this.onShowLoading() }
            .onErrorResumeNext {
                onHideLoading(); Single.error(it)
            }
            .subscribe({
                // Refresh the wish lists once
                if (!retried) {
                    // Set before refreshing, so later successes skip the refresh. For example, a
                    // batch of three adds refreshes once.
                    retried = true
                    refreshWishListState(productDetails, true)
                }
            }, {
                // Error handling
                onError(it, AddRetry(this, id, sku, productId, price, pageType))
            })
    }

    fun createWishListAndAdd(
        wishlistName: String,
        action: WLActionItem
    ) {
        // Create a wishlist with this name.
        compositeDisposable += wishListRetrofitService.createWishList(wishlistName)
            .singleIoToMain()
            .doOnSubscribe { this.onShowLoading() }
            .onErrorResumeNext {
                onHideLoading(); Single.error(it)
            }
            .subscribe({
                // The request can succeed but still carry an error message in errorInfo, and that
                // is treated as a failed creation.
                if (!it.errorInfo.errorMessage.isNullOrEmpty()) {
                    // A message containing "Maximum" is reported as the limit case, without
                    // passing the message text.
                    if (it.errorInfo.errorMessage?.contains("Maximum") == true) {
                        onDisplayWishListCreateError(true, null)
                    } else {
                        onDisplayWishListCreateError(
                            false, it.errorInfo.errorMessage
                                ?: ""
                        )
                    }
                } else {
                    // Reset so the add to the newly created list refreshes the wish lists when it
                    // succeeds.
                    retried = false
                    val wlId = it.id
                    addItemToList(
                        wlId, action.skuId, action.productId, action.price,
                        action.pageType
                    )
                }
            }, {
                // Error handling
                onError(it, CreateRetry(this, wishlistName, action))
            })
    }

    /**
     * Mirrors addItemToList for removal. Unlike AddRetry, the RemoveRetry built on failure keeps
     * no list id, so a retry picks the list again from wishLists.
     */
    fun removeItemFromList(
        id: String,
        sku: String,
        productId: String,
        price: String,
        pageType: String
    ) {
        compositeDisposable += wishListRetrofitService.removeItem(
            wishListId = id,
            inventoryId = sku,
            pumbaEnabled = true,
            pdpEnabled = false,
            productCategories = null
        )
            .singleIoToMain()
            .doOnSubscribe { onShowLoading() }
            .onErrorResumeNext {
                onHideLoading(); Single.error(it)
            }
            .subscribe({
                // Refresh the wish lists once
                if (!retried) {
                    retried = true
                    refreshWishListState(productDetails, false)
                }
            }, {
                // Error handling
                onError(it, RemoveRetry(this, sku, productId, price, pageType))
            })
    }

    // Process a batch of actions
    fun enqueueActions(
        actionList: List<WLActionItem>
    ) {
        // Add all to processing queue and dispatch
        actionQueue.clear()
        actionQueue.addAll(actionList)
        // retried is reset only for a non-empty batch, so the first successful add or remove in it
        // triggers one refresh.
        if (actionList.isNotEmpty()) {
            retried = false
            processNextAction()
        }
    }

    /**
     * Dispatches the head action, removes it and recurses until the queue is empty. Because
     * requests only subscribe here, every action is sent without waiting for earlier responses,
     * and the queue is already empty when this returns.
     */
    private fun processNextAction() {
        // Process next action
        if (actionQueue.size > 0) {
            val next = actionQueue[0]
            when (next.action) {
                WLActionItem.Action.ADD -> addItemToList(
                    next.wlId, next.skuId, next.productId,
                    next.price, next.pageType
                )
                WLActionItem.Action.REMOVE -> removeItemFromList(
                    next.wlId,
                    next.skuId, next.productId, next.price, next.pageType
                )
                // No request is made for CREATE_AND_ADD here, since the action is only handed to
                // onCreateAWishList.
                WLActionItem.Action.CREATE_AND_ADD -> onCreateAWishList(next)
            }

            // Remove it from the queue
            if (actionQueue.isNotEmpty()) {
                actionQueue.removeAt(0)
            }

            // Kicks off the next action
            processNextAction()
        }
    }

    private fun clearPending() {
        pendingUpdate = false
        pendingProductId = null
        pendingSku = null
        pendingPrice = null
        pendingPageType = null
    }

    // Sets all callbacks at once
    fun setCallbacks(
        onDisplayWishListCreateError: (Boolean, String?) -> Unit,
        onCreateAWishList: (WLActionItem) -> Unit,
        onUpdateOnWishlist: (Boolean) -> Unit,
        onWishlistRemoveDone: () -> Unit,
        onWishlistAddDone: () -> Unit,
        onOpenWLChooser: (List<WishList>, String, String, String, String) -> Unit,
        onError: (throwable: Throwable, retryCallback: Runnable) -> Unit,
        onShowLoading: () -> Unit,
        onHideLoading: () -> Unit
    ) {
        this.onDisplayWishListCreateError = onDisplayWishListCreateError
        this.onCreateAWishList = onCreateAWishList
        this.onUpdateOnWishlist = onUpdateOnWishlist
        this.onWishlistRemoveDone = onWishlistRemoveDone
        this.onWishlistAddDone = onWishlistAddDone
        this.onOpenWLChooser = onOpenWLChooser
        this.onError = onError
        this.onShowLoading = onShowLoading
        this.onHideLoading = onHideLoading
    }

    /**
     * Uses the same rule as addToWishList: one cached list removes directly, no loaded lists do
     * nothing, and any other count opens the chooser.
     */
    fun removeFromWishList(
        productId: String,
        skuId: String,
        price: String,
        pageType: String
    ) {
        val list = wishLists
        if (list != null && list.size == 1) {
            retried = false
            val wl = list.firstOrNull()
            removeItemFromList(wl?.id ?: "", skuId, productId, price, pageType)
        } else {
            wishLists?.let {
                this.onOpenWLChooser(it, skuId, productId, price, pageType)
            }
        }
    }

}
