/*
 * Rx completion action for a wishlist add on the listing page. It resets the item's wishlist state
 * at the given position, hides loading, refreshes the count and tracks the add.
 */
package app.banner4

class PageLoadRunnable internal constructor(
    private val presenter: PlpWishListActionPresenter,
    private val page: Int,
    private val productId: String
) : io.reactivex.rxjava3.functions.Action {

    override fun run() {
        presenter.viewState.updateWishListState(page, 1, false)
        presenter.viewState.hideLoading()
        presenter.viewState.refreshWishListCount()
        presenter.wlTracker.trackAddToWishList(productId, "plp page", null, null)
    }
}
