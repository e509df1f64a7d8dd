/*
 * Runs one deferred action chosen by kind. 0 completes a CheckoutArgs target, 1 turns off
 * auto-hide and then hides an ArToastView, and any other value completes a WishListPresenter.
 */
package checkout.presenter

import actions.Action
import app.navigation.args.WishListPresenter
import com.renlelio.android.ui.views.ar.toastView.ArToastView

class DeferredRunnable(val target: Any, val kind: Int) : Action {
    override fun run() {
        when (kind) {
            0 -> (target as CheckoutArgs).onComplete()
            1 -> {
                val toast = target as ArToastView
                toast.autoHide = false
                toast.onHideToast()
            }
            else -> {
                (target as WishListPresenter).onComplete()
            }
        }
    }
}
