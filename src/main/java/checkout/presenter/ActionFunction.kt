/*
 * Wraps one of several single-argument actions in a Function1, picked by the id given at
 * construction. invoke casts its argument to the type that id expects and returns Unit. Only ids
 * 0, 1, 8 and the fallback act on the value: 0 dismisses the checkout, 1 marks semantics as a
 * button, 8 logs a Throwable, and the fallback refreshes a wish list view. The other ids only
 * cast. A value of the wrong type throws ClassCastException before anything runs.
 */
package checkout.presenter

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import app.navigation.ClickDestination
import com.google.android.material.snackbar.Snackbar
import com.renlelio.android.core.models.AddressModel
import com.renlelio.android.pdp.domain.model.component_data.additional_messages.AdditionalMessage
import com.renlelio.android.wishlist.wish_list_details.WishListDetailsView
import com.renlelio.android.wishlist.wish_list_details.WishListDetailsView2
import logging.AppLogger

/**
 * The id is fixed for the object's lifetime, so each instance always runs the same branch.
 */
class ActionFunction(private val id: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (id) {
            0 -> {
                (p1 as CheckoutView).dismissCheckout()
                return Unit
            }

            1 -> {
                (p1 as SemanticsPropertyReceiver).role = Role.Button
                return Unit
            }

            2 -> {
                p1 as String
                return Unit
            }

            3 -> {
                p1 as ClickDestination
                return Unit
            }

            4 -> {
                p1 as SemanticsPropertyReceiver
                return Unit
            }

            5 -> {
                p1 as AddressModel
                return Unit
            }

            6 -> {
                p1 as AdditionalMessage
                return Unit
            }

            7 -> {
                p1 as String
                return Unit
            }

            8 -> {
                // The cast comes first, so a non-Throwable fails before anything is logged.
                AppLogger.logError(p1 as Throwable)
                return Unit
            }

            9 -> {
                p1 as Pair<*, *>
                return Unit
            }

            10 -> {
                p1 as SemanticsPropertyReceiver
                return Unit
            }

            11 -> {
                p1 as Snackbar
                return Unit
            }

            else -> {
                // Any id outside 0 to 11, negative ones included, lands here. The value must be a
                // WishListDetailsView2, and it is refreshed through its WishListDetailsView type.
                val view: WishListDetailsView = p1 as WishListDetailsView2
                view.refreshView()
                return Unit
            }
        }
    }
}
