/*
 * Forwards a click to a callback with the payment details and the holder's whole item view as
 * anchorView, whichever view was clicked.
 */
package account.menu.delegate

import android.view.View
import com.renlelio.android.core.models.payment.PaymentDetailsUiModel

class PaymentMenuClickListener(
    val onOpenMenuItemClick: (
        paymentDetails: PaymentDetailsUiModel,
        anchorView: View
    ) -> Unit,
    val paymentDetails: PaymentDetailsUiModel,
    val holder: PaymentItemDelegate.PaymentViewHolder
) : View.OnClickListener {
    override fun onClick(v: View?) {
        onOpenMenuItemClick(paymentDetails, holder.itemView)
    }

}
