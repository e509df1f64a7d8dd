/*
 * One function type that stands in for three callbacks, chosen by the action code. Code 0 sends
 * remove-from-save-for-later analytics through the presenter's tracker. Code 1 passes the product
 * to a removal callback. Any other code opens an external link from a store-reservation fragment.
 * Target, data and argument are cast to the types each branch expects, so a mismatched combination
 * throws ClassCastException when invoked.
 */
package app.saveforlater.actions

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.google.android.material.snackbar.Snackbar
import com.renlelio.android.save_for_later.SaveForLaterFragment
import com.renlelio.android.save_for_later.SaveForLaterPresenter
import com.renlelio.android.store_reservation.presentation.stock.StoreStockReservationFragment
import wishlist.WLItemDetailUiModel

// The action selects which of the captured callbacks runs.
class MultiActionFunction(
    private val action: Int,
    private val target: Any,
    private val data: Any
) : (Any) -> Unit {
    override fun invoke(it: Any) {
        when (action) {
            // The argument must be the Snackbar. The meldelio detail uses the same keys as the
            // add-to-basket event but a removal location.
            0 -> {
                val target = target as SaveForLaterFragment
                val productUiModel = data as WLItemDetailUiModel
                val snackbarAction = it as Snackbar
                val presenter = target.presenter as SaveForLaterPresenter
                val tracker = presenter.tracker
                val removeData = HashMap<String, String>()
                removeData["saveForLater.remove"] = "1"
                tracker.analytics.trackAction("remove from save for later", removeData)
                val meldelioData = HashMap<String, Any>()
                val detail = hashMapOf<String, Any?>(
                    "action" to "addtobasketsuccess",
                    "a2blocation" to "save for later - productRemoval - X button"
                )
                detail["currency"] = productUiModel.priceData.currency
                detail["productId"] = productUiModel.productId
                detail["sku"] = productUiModel.id
                detail["price"] = productUiModel.originPrice
                // The quantity is sent as text, and promotions are added only when the promo
                // string is non-empty.
                detail["qty"] = productUiModel.wantedQuantity.toString()
                if (productUiModel.promo.length > 0) {
                    detail["promotions"] = productUiModel.promo
                }
                meldelioData["detail"] = detail
                meldelioData["action"] = "addtobasketsuccess"
                tracker.meldelio.trackEvent("remove from save for later", meldelioData)
            }
            1 -> {
                // Unchecked cast: the callback receives the product model, not the clicked view.
                val onRemoveItem = target as (Any) -> Unit
                val productUiModel = data as WLItemDetailUiModel
                val view = it as View
                onRemoveItem(productUiModel)
            }
            else -> {
                // The URL comes from the app preferences' external links, not from the string
                // argument.
                val fragment = target as StoreStockReservationFragment
                val activity = data as FragmentActivity
                val it = it as String
                fragment.navigator.openUrl(
                    activity,
                    fragment.appPreferencesManager.externalLinks.cyteTixUrl,
                    true
                )
            }
        }
    }
}
