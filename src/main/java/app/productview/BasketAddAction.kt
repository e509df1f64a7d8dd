/*
 * Handles a product being added to the basket, with variant choosing between the view-in-room and
 * wish-list screens; fragment and argument must match that choice or the casts throw. The
 * view-in-room path refreshes the basket, tracks the add and shows a toast. The wish-list path
 * updates the view, gives a short vibration and reports the add to several trackers, using the
 * basket cache passed as p1 to list the basket contents.
 */
package app.productview

import android.os.VibrationEffect
import app.analytics3.AnalyticsTracker
import teldezo.ArAnalyticsTracker
import com.renlelio.android.ar.view_in_room.ViewInRoomFragment
import com.renlelio.android.ar.view_in_room.ViewInRoomPresenter
import com.renlelio.android.core.base.fragment.PresenterFragment
import com.renlelio.android.core.models.basket.BasketCache
import com.renlelio.android.product_common.models.NewProductDetails
import com.renlelio.android.ui.model.ar.ArToastType
import com.renlelio.android.wishlist.wish_list_details.WLDetailsFragment
import java.util.Locale
import wishlist.AddToBasketActionModel

class BasketAddAction(
    val fragment: PresenterFragment<*>,
    val argument: Any?,
    val variant: Int,
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        return when (variant) {
            0 -> {
                val viewInRoomFragment = fragment as ViewInRoomFragment
                val product = argument as NewProductDetails
                p1 as BasketCache?
                val presenter = viewInRoomFragment.presenter
                // Identifies the added item by its product id and current SKU id.
                presenter.basketUpdater.update(true, true, product.id, product.currentSku.id)
                ArAnalyticsTracker.trackAddToBasket(presenter.arAnalyticsTracker, product, ViewInRoomPresenter.arType)
                presenter.view.showToast(ArToastType.BASKET_ADDED)
                Unit
            }
            else -> {
                val wlDetailsFragment = fragment as WLDetailsFragment
                val actionModel = argument as AddToBasketActionModel
                val cache = p1 as BasketCache?
                val presenter = wlDetailsFragment.presenter
                val view = presenter.view
                view.onItemAddedToBasket()
                view.showAddedToBasket(actionModel.productName)
                // This is a 30 ms one-shot at the default amplitude, since -1 is
                // VibrationEffect.DEFAULT_AMPLITUDE.
                presenter.vibrator.vibrate(VibrationEffect.createOneShot(30L, -1))
                val tracker = presenter.tracker
                val basketTrackerModel = actionModel.basketTrackerModel
                // The analytics event, the formatted products and the SFMC event all need the
                // tracker model, so without it only the product tracker below fires.
                if (basketTrackerModel != null) {
                    (tracker.trackerProvider.get() as AnalyticsTracker).trackBasketAdd(basketTrackerModel)
                    val products = tracker.basketFormatter.formatProducts(basketTrackerModel, actionModel.quantity, false)
                    val data = hashMapOf("basket.addToBasket" to "1", "&&events" to "event50,event51")
                    data["&&products"] = products.lowercase(Locale.getDefault())
                    tracker.analytics.track("add to basket - wishlist", data)
                    tracker.sfmcEmitter.emit("wishlistAddToBasket", "customTotalAddToBasket")
                }
                // A null cache passes null items to the mapper rather than skipping the call.
                val basketItems = presenter.basketItemsMapper.toTrackingItems(cache?.items)
                val productDetails = actionModel.productDetails
                // This runs whether or not a tracker model exists, reporting the current price, an
                // empty list and the mapped basket items.
                tracker.productTracker.trackAddToBasket(
                    "wish list",
                    productDetails.id,
                    productDetails.defaultSku,
                    productDetails.currentSku.price.now,
                    emptyList(),
                    basketItems,
                )
                Unit
            }
        }
    }
}
