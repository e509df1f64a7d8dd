/*
 * Binds PaymentDetailsUiModel items into payment detail rows. The delegate casts each item and
 * passes it, with the menu callback, to PaymentViewHolder.bind. That method draws a placeholder
 * row when the card number is empty, and otherwise the card's expiry, name, number and brand icon.
 * In the card case, a tap on brandIcon goes through a PaymentMenuClickListener built from the
 * callback, the item and the holder.
 */
package account.menu.delegate

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.compose2.getColorInt
import app.ui.compose2.getDrawableCompat
import app.ui.compose2.hide
import app.ui.compose2.show
import app.adapter.delegate.AdapterDelegate
import app.ui.stub.ViewTypes
import by.kirich1409.viewbindingdelegate.viewBinding
import com.renlelio.android.account.R
import com.renlelio.android.account.databinding.ItemDetailPaymentBinding
import com.renlelio.android.core.models.payment.PaymentDetailsUiModel

class PaymentItemDelegate(
    private val openMenuItemClickListener: (item: PaymentDetailsUiModel, dialogContent: View) -> Unit
) : AdapterDelegate<List<ViewTypes>>("PAYMENT_ITEM") {

    override fun onBindViewHolder(
        items: List<ViewTypes>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        // The cast throws ClassCastException if this delegate binds any other item type.
        val item = items[position] as PaymentDetailsUiModel
        (holder as PaymentViewHolder).bind(item, openMenuItemClickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup): PaymentViewHolder {
        return PaymentViewHolder(parent.inflate(R.layout.item_detail_payment))
    }

    class PaymentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * The binding is created from this holder's itemView by the view binding delegate.
         */
        private val binding by viewBinding(ItemDetailPaymentBinding::class.java)

        fun bind(
            paymentDetails: PaymentDetailsUiModel,
            onOpenMenuItemClick: (PaymentDetailsUiModel, View) -> Unit
        ) {
            with(binding) {
                // An empty card number marks the "no payment details" placeholder row
                val isPlaceHolder = paymentDetails.cardNumber.isEmpty()

                // Both branches set the background and the foreground, so a recycled holder never
                // keeps the look of the other kind of row.
                if (isPlaceHolder) {
                    paymentAddressesLayout.hide()
                    tvNoPaymentAddresses.show()
                    itemView.apply {
                        background =
                            context.getDrawableCompat(R.drawable.shape_rectangle_white_100r)
                        foreground =
                            context.getDrawableCompat(R.drawable.shape_ripple_ellipsize_effect)
                    }
                } else {
                    paymentAddressesLayout.show()
                    tvNoPaymentAddresses.hide()
                    itemView.apply {
                        setBackgroundColor(context.getColorInt(R.color.white))
                        foreground =
                            context.getDrawableCompat(R.drawable.shape_ripple_card_effect)
                    }
                    expiryText.setTextOrHideIfEmpty(paymentDetails.expireDate)
                    cardNameText.setTextOrHideIfEmpty(paymentDetails.nameOnCard)
                    cardNumberText.setTextOrHideIfEmpty(paymentDetails.cardNumber)

                    // cardTypeResources pairs a drawable id with a string id used for the icon's
                    // content description. A first value of 0, which is never a valid resource id,
                    // means no brand icon, and the string id is then not read.
                    if (paymentDetails.cardTypeResources.first == 0) {
                        cardIcon.hide()
                    } else {
                        cardIcon.show()
                        cardIcon.setImageDrawable(
                            itemView.context.getDrawableCompat(paymentDetails.cardTypeResources.first)
                        )
                        cardIcon.contentDescription =
                            itemView.context.getString(paymentDetails.cardTypeResources.second)
                    }
                    // A new listener is built on each bind, so it captures this row's payment
                    // details and holder.
                    binding.brandIcon.setOnClickListener(
                        PaymentMenuClickListener(
                            onOpenMenuItemClick,
                            paymentDetails,
                            this@PaymentViewHolder
                        )
                    )
                }
            }
        }
    }
}
