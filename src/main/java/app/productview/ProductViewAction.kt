/*
 * Callback holding one string, which id routes to a different receiver: a ProductView model URL, a
 * Compose semantics content description, a PlpView message or a WishListView to open.
 */
package app.productview

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import com.renlelio.android.plp.PlpView
import com.renlelio.android.wishlist.wish_lists.WishListView

// One class serves several callbacks; [id] picks which one runs.
class ProductViewAction(private val type: String, private val id: Int) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        when (id) {
            0 -> {
                val view = p1 as ProductView
                view.showModel(type)
            }
            1 -> {
                val view = p1 as SemanticsPropertyReceiver
                // Sets the accessibility text through the Compose semantics property.
                view.contentDescription = type
            }
            2 -> {
                val view = p1 as PlpView
                view.showMessage2(type)

            }
            else -> {
                // Any id other than 0, 1 or 2 reaches this branch.
                val view = p1 as WishListView
                view.openWishList(type)
            }
        }
    }
}
