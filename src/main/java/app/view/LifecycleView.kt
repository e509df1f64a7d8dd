package app.view

import app.mvp.MvpView
import com.renlelio.android.core.models.wishlist.WishList
import com.renlelio.android.product_common.models.ColorSizeModel

/**
 * A screen of the older MVP layer that lives with its fragment's lifecycle; its presenter also drives
 * the busy indicator, a second message channel and the stock counts, and the wish-list actions of its
 * rows (colour and size choice, list choice, row state, errors with retry).
 */
interface LifecycleView : MvpView {
    fun showBusyIndicator()

    fun showMessage2(message: String)

    fun showCounts(quantity: Int, stock: Int, isAvailable: Boolean)

    fun hideLoading()

    fun hideProgress()

    fun reset()

    fun showError(retry: Runnable?, error: Throwable?)

    fun hideError()

    fun onSessionExpired()

    fun showColorSizeSelection(colorSizeModel: ColorSizeModel, skuIds: List<String>)

    fun showRangeProductMessage()

    fun showWishListSelection(
        allWishLists: List<WishList>,
        productId: String,
        parentProductId: String,
        tooltipText: String,
        contentType: String
    )

    fun updateWishListState(position: Int, payload: Int, isWishListed: Boolean)

    fun showWishListMessage(message: String)

    fun refreshWishListCount()
}
