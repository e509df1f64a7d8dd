/*
 * Selects by kind between a pending-membership call, two casts that only check the argument's
 * type, and a sign-in navigation. A wrong argument type throws ClassCastException.
 */
package account.callbacks

import com.renlelio.android.review.presentation.view.SubratingRecommendSelection
import com.renlelio.android.wishlist.wish_list_details.WishListDetailsView
import com.renlelio.android.wishlist.wish_list_details.WishListDetailsView2

class ViewCallbackFunction(
    val kind: Int,
) : Function1<Any?, Any> {
    override fun invoke(p1: Any?): Any = when (kind) {
        0 -> (p1 as AccountView).showPendingMembership()
        1 -> (p1 as String).let { }
        2 -> (p1 as SubratingRecommendSelection).let { }
        else -> {
            // Any kind above 2 reaches this branch. The argument must be a WishListDetailsView2,
            // and navigateToSignIn is called on it as a WishListDetailsView.
            val view: WishListDetailsView = p1 as WishListDetailsView2
            view.navigateToSignIn()
            Unit
        }
    }
}
