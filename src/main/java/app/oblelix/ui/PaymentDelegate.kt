/*
 * Binds a payment row that shows either a wallet badge image or the card name, plus the price. The
 * branch is chosen from the model's flags: Apple Pay first, then Google Pay, otherwise the card
 * text.
 */
package app.oblelix.ui

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.delegate.AdapterDelegate
import app.ui.stub.ViewTypes
import by.kirich1409.viewbindingdelegate.viewBinding
import com.renlelio.android.order.R
import com.renlelio.android.order.databinding.ItemPaymentBinding
import app.ui.compose2.getDrawableCompat
import app.ui.compose2.hide
import app.ui.compose2.show
import app.order.model.PaymentUiModel

class PaymentDelegate : AdapterDelegate<List<ViewTypes>>("PAYMENT_ITEM") {

    class PaymentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding by viewBinding<ItemPaymentBinding>()
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = parent.inflate(R.layout.item_payment)
        return PaymentViewHolder(view)
    }

    override fun onBindViewHolder(items: List<ViewTypes>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        with(holder as PaymentViewHolder) {
            val uiModel = items[position] as PaymentUiModel
            // If both isApplePay and isGooglePay are true, this branch wins and the Apple badge is
            // shown.
            if (uiModel.isApplePay) {
                binding.tvCardName.hide()
                binding.ivPaymentMethod.show()
                with(binding.ivPaymentMethod) {
                    setImageDrawable(context.getDrawableCompat(R.drawable.ic_badge_apple))
                }
            } else if (uiModel.isGooglePay) {
                binding.tvCardName.hide()
                binding.ivPaymentMethod.show()
                with(binding.ivPaymentMethod) {
                    setImageDrawable(context.getDrawableCompat(R.drawable.ic_badge_google))
                }
            }
            else {
                // Each branch sets the visibility of both the text and the image, so a recycled
                // holder never keeps the other branch's view state.
                binding.tvCardName.show()
                binding.ivPaymentMethod.hide()
                binding.tvCardName.text = uiModel.card
            }
            // The price is set after the branch, whichever payment method was shown.
            binding.textView2.text = uiModel.price
        }
    }
}
