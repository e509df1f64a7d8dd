/*
 * Shows an order's price breakdown row. Each bind writes all eight amounts, then toggles six
 * adjustment groups by the model's any flags and the delivery group by whether its text is empty.
 * The order total has no group toggled here, so it always stays visible.
 */
package app.oblelix.ui

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.adapter.delegate.AdapterDelegate
import app.order.model.OrderAdjustmentsUiModel
import app.ui.stub.ViewTypes
import by.kirich1409.viewbindingdelegate.viewBinding
import com.renlelio.android.order.R
import com.renlelio.android.order.databinding.ItemOrderAdjustmentsTotalPriceBinding

/**
 * The order's price adjustments (bundle saving, partner discount, allowance, goodwill, promotion,
 * NKU), its delivery charge and total; an adjustment row shows only when it has an amount.
 */
class OrderAdjustmentsDelegate : AdapterDelegate<List<ViewTypes>>(OrderAdjustmentsUiModel.itemType) {

    class AdjustmentsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The binding is created lazily from itemView the first time a bind touches it.
         */
        val binding by viewBinding<ItemOrderAdjustmentsTotalPriceBinding>()
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        AdjustmentsViewHolder(parent.inflate(R.layout.item_order_adjustments_total_price))

    override fun onBindViewHolder(
        items: List<ViewTypes>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        // The cast throws if this position holds anything other than OrderAdjustmentsUiModel.
        val model = items[position] as OrderAdjustmentsUiModel
        with((holder as AdjustmentsViewHolder).binding) {
            // Texts are written even for rows that end up hidden, so a recycled holder never keeps
            // a stale amount.
            text1.text = model.bundleSaving
            text2.text = model.partnerDiscount
            text3.text = model.productAllowance
            text4.text = model.goodwill
            text5.text = model.promotion
            text6.text = model.nku
            text7.text = model.deliveryCharge
            text8.text = model.orderTotal
            // Adjustment rows follow the model's boolean flags rather than their text, so a flag
            // and its amount can disagree.
            group1.isVisible = model.anyBundleSaving
            group2.isVisible = model.anyPartnerDiscount
            group3.isVisible = model.anyProductAllowance
            group4.isVisible = model.anyGoodwill
            group5.isVisible = model.anyPromotion
            group6.isVisible = model.anyNku
            // For example, an empty deliveryCharge hides its row, while any non-empty text, even a
            // zero amount, shows it.
            group7.isVisible = model.deliveryCharge.isNotEmpty()
        }
    }
}
