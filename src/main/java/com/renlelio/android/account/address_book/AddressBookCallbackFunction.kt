/*
 * Picks one of nine small callbacks by the index fixed at construction. invoke casts its argument
 * to the type that branch expects, then computes a Boolean, calls a view method, or returns Unit.
 */
package com.renlelio.android.account.address_book

import account.callbacks.AccountView
import checkout.presenter.CheckoutView
import com.renlelio.android.core.models.AddressModel
import com.renlelio.android.ui.model.instore.card.InStoreState
import app.promo.model.BasketProduct2

class AddressBookCallbackFunction(
    private val caseIndex: Int
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (caseIndex) {
            // Yields true only for an address that is not the default delivery address.
            0 -> !(p1 as AddressModel).isDefaultDelivery
            1 -> {
                val view = p1 as AccountView
                view.showPendingDialog()
            }

            2 -> {
                // In this and the other cast-only branches, a mismatched argument throws
                // ClassCastException; otherwise the result is Unit.
                p1 as Boolean
                Unit
            }

            3 -> {
                p1 as BasketProduct2
                Unit
            }

            4 -> (p1 as CheckoutView).showOrderComplete()
            5 -> {
                p1 as String
                Unit
            }

            6 -> {
                p1 as String
                Unit
            }

            7 -> {
                p1 as String
                Unit
            }

            else -> {
                p1 as InStoreState
                Unit
            }
        }
    }
}
