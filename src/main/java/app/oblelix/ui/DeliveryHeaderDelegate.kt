/*
 * Shows a delivery header row in a RecyclerView list that holds mixed item types.
 * onCreateViewHolder inflates the header layout into a DeliveryHeaderViewHolder. onBindViewHolder
 * takes the OrderDeliveryHeaderUiModel at the given position, writes its texts into the binding
 * and shows or hides groups based on blank checks and counts. The holder exposes the view binding
 * and the root view's Resources, which are used to format the scroll text.
 */
package app.oblelix.ui

import app.adapter.delegate.AdapterDelegate
import app.ui.stub.ViewTypes
import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.order.model.OrderDeliveryHeaderUiModel
import by.kirich1409.viewbindingdelegate.viewBinding
import com.renlelio.android.order.R
import com.renlelio.android.order.databinding.ItemOrderDeliveryHeaderBinding

class DeliveryHeaderDelegate() : AdapterDelegate<List<ViewTypes>>("DELIVERY_UI_MODEL") {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = parent.inflate(R.layout.item_order_delivery_header)
        return DeliveryHeaderViewHolder(view)
    }

    override fun onBindViewHolder(items: List<ViewTypes>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        val list = items as List<*>
        val viewHolder = holder as DeliveryHeaderViewHolder
        // The cast throws if the item at this position is of another type, so this delegate must
        // only be asked to bind header items.
        val deliveryUiModel = list[position] as OrderDeliveryHeaderUiModel
        with(viewHolder.binding) {
            description.text = deliveryUiModel.description
            val timeSlot = deliveryUiModel.timeSlot
            deliveryTimeSlot.text = timeSlot
            deliveryTimeSlot.contentDescription = deliveryUiModel.accessibilityTimeSlot
            // selectedIndex and scrollPosition fill the format string's arguments in that order.
            val scrollPage = viewHolder.resources.getString(
                R.string.order_delivery_time_slot_scroll_text,
                deliveryUiModel.selectedIndex,
                deliveryUiModel.scrollPosition,
            )
            tvDeliveryPackage.text = scrollPage
            val selectedSlot = deliveryUiModel.selectedSlot
            deliveredOn.text = selectedSlot
            val deliveryMessage = deliveryUiModel.deliveryMessage
            tvDeliveryMessage.text = deliveryMessage
            // The address group is hidden when selectedSlot is null, empty or only whitespace.
            groupDeliveryOrderAddress.isVisible = !deliveryUiModel.selectedSlot.isNullOrBlank()
            groupArriving.isVisible = timeSlot.isNotBlank()
            // The message shows only for two or more items: itemsCount 1 hides it and itemsCount 2
            // shows it.
            tvDeliveryOrderMessage.isVisible = deliveryUiModel.itemsCount > 1
            // The page text set above stays hidden while scrollPosition is 1 or less.
            tvDeliveryPackage.isVisible = deliveryUiModel.scrollPosition > 1
            tvDeliveryMessage.isVisible = !deliveryMessage.isNullOrBlank()
        }
    }

    class DeliveryHeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding: ItemOrderDeliveryHeaderBinding by viewBinding()
        /**
         * Read once when the holder is built and reused on every bind.
         */
        val resources: Resources = binding.root.resources
    }
}
