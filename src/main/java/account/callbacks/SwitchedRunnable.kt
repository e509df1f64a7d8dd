/*
 * An RxJava Action that dispatches on callSiteId: 0 stops the membership refresh, 1 reloads the
 * list data, and any other id hides wish list progress.
 */
package account.callbacks

import com.renlelio.android.account.membership.MembershipPresenter
import com.renlelio.android.plp.PlpListener
import com.renlelio.android.wishlist.wish_lists.WishListsPresenter

class SwitchedRunnable(val target: Any, val callSiteId: Int) : io.reactivex.rxjava3.functions.Action {
    override fun run(): Unit =
            when (callSiteId) {
                0 ->  (target as MembershipPresenter).view.stopRefreshing()
                1 ->  (target as PlpListener).loadData()
                else -> {
                    // Hides progress before finishing the refresh, both on the presenter's view.
                    val presenter = target as WishListsPresenter
                    presenter.view.hideProgress()
                    presenter.view.finishRefresh()
                }
            }
}
