/*
 * Shows an order's tracking and call-to-action row. It binds the CTAUiModel at a position into the
 * row's views, and a tap on the tracking number copies it through ClipboardHelper. A tap on the
 * button passes the bound model to trackDeliveryListener. The button's label, visibility and
 * enabled state all come from the model, and the tracking and carrier groups are hidden when their
 * text is blank.
 */
package app.oblelix.ui

import app.adapter.delegate.AdapterDelegate
import app.ui.stub.ViewTypes
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.clipboard.ClipboardHelper
import app.order.model.CTAUiModel
import by.kirich1409.viewbindingdelegate.viewBinding
import com.renlelio.android.order.R
import com.renlelio.android.order.databinding.ItemOrderCtaBinding

class OrderCtaDelegate(private val trackDeliveryListener: (CTAUiModel) -> Unit, private val clipboardManager: ClipboardHelper) :
    AdapterDelegate<List<ViewTypes>>("CTA_ITEM_UI_MODEL") {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = parent.inflate(R.layout.item_order_cta)
        return CtaViewHolder(view)
    }

    override fun onBindViewHolder(items: List<ViewTypes>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        val list = items as List<*>
        val viewHolder = holder as CtaViewHolder
        val ctaUiModel = list[position] as CTAUiModel

        with(viewHolder.binding) {
            val trackingNumber = ctaUiModel.trackingNumber
            // Listeners are set on every bind and replace those from an earlier item, so a
            // recycled row copies and reports only its current item.
            orderTrackingNumber.setOnClickListener {
                clipboardManager.copyToClipboard(trackingNumber)
            }
            btnTrackDelivery.setOnClickListener { trackDeliveryListener(ctaUiModel) }
            orderTrackingNumber.text = trackingNumber
            val carrierDescription = ctaUiModel.carrierDescription
            carrierName.text = carrierDescription
            // -1 means the button has no label
            btnTrackDelivery.text = if (ctaUiModel.buttonStringResId == -1) {
                ""
            } else {
                // Any other value is treated as a string resource id and resolved through the item
                // view's context.
                viewHolder.itemView.context.getString(ctaUiModel.buttonStringResId)
            }
            // A blank value hides the whole group, so a tracking number of "  " shows no tracking
            // row.
            groupTrackingNumber.isVisible = trackingNumber.isNotBlank()
            groupDeliveryBy.isVisible = carrierDescription.isNotBlank()
            // Visibility and enabled state are set separately, so the button can be shown but
            // disabled.
            btnTrackDelivery.isVisible = ctaUiModel.isButtonVisible
            btnTrackDelivery.isEnabled = ctaUiModel.isButtonEnabled
        }
    }

    class CtaViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding: ItemOrderCtaBinding by viewBinding()
    }
}
