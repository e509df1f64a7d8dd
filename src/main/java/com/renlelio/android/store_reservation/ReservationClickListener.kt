/*
 * Handles the two reservation buttons and picks its behaviour by the index given at construction.
 * Index 0 reads the form of the owning StoreStockReservationFragment at click time and starts a
 * submission chain bound to its presenter. Index 1 runs the fragment's back handling. owner must
 * be that fragment or the cast throws, and any other index throws NullPointerException.
 */
package com.renlelio.android.store_reservation

import android.view.View
import app.modules.common.reservation.R
import app.modules.common.reservation.SubmitErrorConsumer
import app.modules.common.reservation.SubmitSuccessConsumer
import app.modules.common.reservation.ValidateFunction
import com.renlelio.android.core.models.store_reservation.CustomerDetails
import com.renlelio.android.ui.views.BasketStepperView
import com.renlelio.android.ui.views.MaterialTextInputImproved
import w.b.r_2
import w.b.x.a.a

class ReservationClickListener(val index: Int, val owner: Any) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (index) {
            0 -> with(owner as StoreStockReservationFragment) {
                val customerName = requireView().findViewById<MaterialTextInputImproved>(R.id.customerName).text
                val customerEmail = requireView().findViewById<MaterialTextInputImproved>(R.id.customerEmail).text
                val customerPhoneNumber = requireView().findViewById<MaterialTextInputImproved>(R.id.phoneNumber).text
                val productsQuantity =
                    requireView().findViewById<BasketStepperView>(R.id.productQuantity).value
                val customerAddress = requireView().findViewById<MaterialTextInputImproved>(R.id.etAddress)
                    .text.toString()
                // The details go in as email, name, phone and a null fourth value. The chain gets
                // ValidateFunction first, then either SubmitSuccessConsumer carrying quantity and
                // address, or SubmitErrorConsumer.
                r_2.l(
                    CustomerDetails(
                        customerEmail,
                        customerName,
                        customerPhoneNumber,
                        null
                    )
                )
                    .f(ValidateFunction(presenter))
                    .v(w.b.b0.a.c)
                    .o(a.a())
                    .t(
                        SubmitSuccessConsumer(
                            presenter,
                            productsQuantity,
                            customerAddress
                        ),
                        SubmitErrorConsumer(
                            presenter
                        )
                    )
                    .run {
                        // The object the chain returns is handed to the presenter's disposables.
                        presenter.disposables.c(this)
                    }
            }
            // The fragment attaches index 1 to its cancel button.
            1 -> (owner as StoreStockReservationFragment).apply { this.onBackPressed() }
            else -> throw NullPointerException()
        }
    }

}
