/*
 * The product-list version of WishListActionPresenter. showWishListItems applies the pending
 * action model: it splits action items into adds and removes and runs the removal and one add call
 * per list. It zips both results through WishListMergeFunction and calls the function that the zip
 * yields. removeProductFromWishLists strips one product from every saved list that holds it. Both
 * paths add their subscriptions to compositeDisposable and send errors to handleError with a retry
 * that repeats the same call.
 */
package app.banner4

import android.content.Context
import wishlisttracking.WishListsTracker
import app.analytics.helpers.AnalyticsUtils
import app.notify.availability2.AvailabilityNotificationPolicy
import app.support2.ImageUrlBuilder
import app.util2.observableIoToMain
import app.util2.singleIoToMain
import wishlistdata.WishListsRepository
import basket.analytics.WishListTracker
import basket.sync.WishListApiService
import com.renlelio.android.plp.delegate.WishListMergeFunction
import com.renlelio.android.wishlist_basket_common.data.response.WishListResponse
import com.renlelio.android.wishlist_basket_common.domain.model.WLActionItem
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import wishlist.action.WishListActionPresenter
import wishlist.action.WishListActionPresenter.ActionModel
import app.product.colorsize.ColorSizeFlow
import wishlist.util.WishListUtils

class PlpWishListActionPresenter constructor(
    wishListRepository: WishListsRepository,
    override val retrofitService: WishListApiService,
    override val colorSizeModelProvider: ColorSizeFlow,
    val wlTracker: WishListsTracker,
    override val context: Context,
    val urlProvider: ImageUrlBuilder,
    override val wishListUtils: WishListUtils,
    override val analyticsUtils: AnalyticsUtils,
    override val stockBravaZoUtil: AvailabilityNotificationPolicy,
    wishListTrackerBasketCommon: WishListTracker
) : WishListActionPresenter(
    wishListRepository,
    retrofitService,
    context,
    urlProvider,
    wishListUtils,
    analyticsUtils,
    stockBravaZoUtil,
    colorSizeModelProvider,
    wishListTrackerBasketCommon
) {
    /**
     * WishListAddConsumer reads this repository to compare a list before and after an add.
     */
    override val wishListRepository: WishListsRepository = wishListRepository

    override fun showWishListItems(wlActionItems: List<WLActionItem>) {
        val actionModel = pendingActionModel
        // With no pending action, the method returns before showLoading, so the view's loading
        // state is left unchanged.
        if (actionModel == null) {
            return // no pending action to perform
        }
        // Items whose action is neither ADD nor REMOVE land in neither list and are dropped.
        val addItems = wlActionItems.filter {
            it.action == WLActionItem.Action.ADD
        }
        val deleteItems = wlActionItems.filter {
            it.action == WLActionItem.Action.REMOVE
        }

        viewState.showLoading()
        // last(default) gives the final removal response, or a new empty WishListResponse if the
        // stream completes with nothing, so the zip still gets a value when there are no
        // deletions.
        val removeResponse =
            removeWishListItems(deleteItems)
                .observableIoToMain()
                .last(WishListResponse(urlProvider, stockBravaZoUtil))

        // Each add item becomes one addItem call for its list. For example, childSku null and
        // defaultSku "A1" sends "A1". Because flatMapSingle can finish calls out of order, last
        // keeps whichever response finishes last, with the same empty fallback.
        val addResponse =
            Observable.fromIterable(addItems)
                .flatMapSingle {
                    retrofitService.addItem(
                        it.wlId,
                        actionModel.childSku ?: actionModel.defaultSku,
                        false,
                        false,
                        null
                    )
                        .doOnSuccess(WishListAddConsumer(this, actionModel))
                }
                .last(WishListResponse(urlProvider, stockBravaZoUtil))

        Single.zip(
            removeResponse,
            addResponse,
            WishListMergeFunction(addItems, deleteItems, this, actionModel)
        )
            .singleIoToMain()
            .subscribe(
                {
                    // The merged function runs after clearDisposables. Clearing pendingActionModel
                    // afterwards makes any later call return early.
                    viewState.clearDisposables()
                    it()
                    pendingActionModel = null
                },
                {
                    // pendingActionModel is still set on error, so the retry lambda passes the
                    // null check and reruns with the same items.
                    handleError(it) { showWishListItems(wlActionItems) }
                }
            ).let {
                compositeDisposable.add(it)
            }
    }

    /**
     * The product list's add. This version's wish-list flow has no sign-in option to show, so
     * showLoginMoreOption does not change the add.
     */
    fun addItem(actionModel: ActionModel, showLoginMoreOption: Boolean) = addItem(actionModel)

    fun removeProductFromWishLists(position: Int, productId: String, defaultSku: String) {
        // Builds one list per saved wish list, holding a REMOVE item for each product with a
        // matching productId. A missing sku or productId becomes "".
        val removeItems = wishListRepository.wishLists.map {
            val removeItem = mutableListOf<WLActionItem>()
            it.products?.filter { prod ->
                prod.productId == productId
            }?.forEach { product ->
                removeItem.add(
                    WLActionItem(
                        it.id,
                        product.skuId ?: "",
                        product.productId ?: "",
                        WLActionItem.Action.REMOVE
                    )
                )
            }
            removeItem.asIterable()
        }
        // removeItems has one entry per saved list, even when that entry is empty, so loading
        // shows whenever any list exists, even if the product is in none.
        if (removeItems.isNotEmpty()) {
            viewState.showLoading()
        }
        // doFinally runs PageLoadRunnable after completion, error or disposal. Successes are
        // ignored, and errors go to RemoveErrorConsumer, which offers a retry of this same
        // removal.
        removeWishListItems(removeItems.flatten())
            .observableIoToMain()
            .doFinally(PageLoadRunnable(this, position, productId))
            .subscribe(
                NoOpConsumer,
                RemoveErrorConsumer(this, productId, defaultSku, position)
            )
            .let {
                compositeDisposable.add(it)
            }
    }
}
