/*
 * Runs one of two completion actions: kind 0 hides the lipstick tip overlay, and any other kind
 * tells the wish-list dispatcher its request has finished.
 */
package app.lipstick

import actions.Action
import com.renlelio.android.ar.lipstick.LipstickPresenter
import com.renlelio.android.wishlist.wish_list_details.WishListDetailsViewDispatcher

/** Shared completion action; [kind] selects which action runs on [target]. */
class DispatchingRunnable(
    private val target: Any?,
    private val kind: Int
) :
    Action {

    override fun run() {
        when (kind) {
            0 -> (target as LipstickPresenter).view.setTipOverlayVisible(false)
            else -> (target as WishListDetailsViewDispatcher).onRequestFinished()
        }
    }

}
