package adapters

import account.menu.delegate.PaymentItemDelegate
import android.view.View
import app.adapter.DiffListAdapter
import com.renlelio.android.core.models.payment.PaymentDetailsUiModel

/**
 * The saved cards of the payment details screen; a tap on a card's menu icon hands the card and
 * its row to [onOpenMenuItemClick].
 */
class PaymentDetailsAdapter(onOpenMenuItemClick: (PaymentDetailsUiModel, View) -> Unit) : DiffListAdapter() {
    init {
        delegationManager.addDelegate(PaymentItemDelegate(onOpenMenuItemClick))
    }
}
