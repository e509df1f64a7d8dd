/*
 * An RxJava Action that uses actionType to decide what target is: 0 runs
 * PlpListener.performDeferredAction, and any other value calls onActionCompleted on the
 * WishListsPresenter's view.
 */
package com.renlelio.android.plp

import com.renlelio.android.wishlist.wish_lists.WishListsPresenter
import io.reactivex.rxjava3.functions.Action

class DeferredActionRunnable constructor(val target: Any?, val actionType: Int) :
    Action {
    override fun run() {
        // target must match the actionType given, or the cast throws ClassCastException when the
        // action runs.
        when (actionType) {
            0 -> (target as PlpListener).performDeferredAction()
            else -> (target as WishListsPresenter).view.onActionCompleted()
        }
    }

}
