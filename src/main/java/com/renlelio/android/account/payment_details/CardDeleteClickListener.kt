/*
 * Handles a dialog button click by asking the fragment's view model to delete the stored card.
 */
package com.renlelio.android.account.payment_details

import android.content.DialogInterface

class CardDeleteClickListener(
    val fragment: PaymentDetailsFragment,
    val cardId: String
) : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface?, i: Int) {
        fragment.viewModel.deletePaymentCard(cardId)
    }

}
