/*
 * Shows the header row of an online order. It binds the OrderHeaderUiModel at a position: the
 * order number and placement date become label-plus-value spans, a status message is picked by
 * eligibility, and the address is shown when present. For delivered orders it also hosts a
 * ReturnSection in returnItemsView. Tapping the order number copies it through ClipboardHelper.
 * The two return callbacks from the constructor are passed into ReturnSection unchanged.
 */
package app.oblelix.ui

import app.adapter.delegate.AdapterDelegate
import app.ui.stub.ViewTypes
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.clipboard.ClipboardHelper
import app.compose.setLambdaContent
import app.order.model.OrderHeaderUiModel
import by.kirich1409.viewbindingdelegate.viewBinding
import com.renlelio.android.order.R
import com.renlelio.android.order.databinding.ItemHeaderOnlineOrderBinding
import com.renlelio.android.order.presentation.component.ReturnSection
import ui.spans.SpanFormatter

class OrderHeaderDelegate(
    val clipboardManager: ClipboardHelper,
    private val onReturnItemClick: (itemCode: String, imageUrl: String) -> Unit,
    private val onRefundPolicyClick: () -> Unit,
) : AdapterDelegate<List<ViewTypes>>("ORDER_ONLINE_ITEM") {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = parent.inflate(R.layout.item_header_online_order)
        return OrderHeaderViewHolder(view)
    }

    override fun onBindViewHolder(items: List<ViewTypes>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        val list = items as List<*>
        val viewHolder = holder as OrderHeaderViewHolder
        val headerUiModel = list[position] as OrderHeaderUiModel
        with(viewHolder.binding) {
            val ctx = root.context
            val orderNumber = headerUiModel.orderNumber
            orderNumberText.setOnClickListener {
                clipboardManager.copyToClipboard(orderNumber)
            }
            // SpanFormatter builds the text from the label resource and the order number, so the
            // label and the value can carry different typefaces.
            orderNumberText.text = SpanFormatter.SpanUtils.spanWithTypefaces(
                ctx,
                viewHolder.resources.getString(R.string.screen_order_details_number),
                orderNumber,
            )
            datePlacedValueText.text = SpanFormatter.SpanUtils.spanWithTypefaces(
                ctx,
                viewHolder.resources.getString(R.string.screen_order_details_online_order_placed),
                headerUiModel.placed,
            )
            // isEligible chooses between two string resources, so the message text lives only in
            // resources.
            orderStatusMessageText.text = if (headerUiModel.isEligible) {
                viewHolder.resources.getString(R.string.order_header_delegate_get_string)
            } else {
                viewHolder.resources.getString(R.string.order_header_delegate_get_string_2)
            }
            addressText.text = headerUiModel.address
            // The image follows showsReturnSection alone and does not depend on whether the order
            // is delivered.
            collectPlusImage.isVisible = headerUiModel.showsReturnSection
            groupDeliveryOrderAddress.isVisible = headerUiModel.address.isNotBlank()
            returnItemsView.isVisible = headerUiModel.isDelivered
            // When the order is not delivered the view is only hidden, so content set by an
            // earlier bind of a recycled holder is kept but not shown.
            if (headerUiModel.isDelivered) {
                // The content lambda captures this bind's headerUiModel, so ReturnSection gets the
                // current order's return date, URL and number.
                returnItemsView.setLambdaContent {
                    ReturnSection(
                        returnAvailableUntil = headerUiModel.returnAvailableUntil,
                        returnUrl = headerUiModel.urlReturnItems,
                        orderId = headerUiModel.orderNumber,
                        onReturnItemClick = onReturnItemClick,
                        onRefundPolicyClick = onRefundPolicyClick,
                    )
                }
            }
        }
    }

    class OrderHeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding: ItemHeaderOnlineOrderBinding by viewBinding()
        /**
         * Taken from the binding root once at construction and used for every string lookup in
         * bind.
         */
        val resources = binding.root.resources
    }
}
