/*
 * Binds an order's services block: two total texts, a vertical list of service rows, and two
 * groups that vanish when their raw totals are zero. Service rows live as child views of
 * servicesContainer and are reused across binds by index. Rows that do not exist yet are inflated
 * asynchronously and added when inflation completes. A per-holder bindGeneration counter ties each
 * pending inflation to the bind that requested it, so rows from an older bind are discarded.
 */
package app.oblelix.ui

import android.view.View
import android.view.ViewGroup
import androidx.asynclayoutinflater.view.AsyncLayoutInflater
import androidx.core.view.isGone
import androidx.recyclerview.widget.RecyclerView
import app.adapter.delegate.AdapterDelegate
import app.ui.stub.ViewTypes
import by.kirich1409.viewbindingdelegate.viewBinding
import com.renlelio.android.order.R
import com.renlelio.android.order.databinding.ItemOrderServicesBinding
import com.renlelio.android.order.databinding.ViewItemServicesOrderBinding
import app.order.model.OrderItemServicesUiModel
import app.order.model.ServiceUiModel

class OrderServicesDelegate : AdapterDelegate<List<ViewTypes>>("ORDER_ITEM_SERVICES_UI_MODEL") {

    class ServicesViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding by viewBinding<ItemOrderServicesBinding>()
        val asyncInflater = AsyncLayoutInflater(binding.root.context)
        /**
         * Incremented on each bind; pending async inflations compare against it to detect that a
         * newer bind has happened.
         */
        var bindGeneration = 0

        fun bindServiceRow(view: View, uiModel: ServiceUiModel) {
            // Rows keep their holder in the view tag so recycled rows are rebound without a new bind
            val holder = when (val viewTag = view.tag) {
                null -> ServiceRowViewHolder(view).also { view.tag = it }
                else -> viewTag as ServiceRowViewHolder
            }
            holder.binding.run {
                serviceText1.text = uiModel.quantity
                serviceText3.text = uiModel.title
                serviceText2.text = uiModel.priceTotal
                serviceText4.text = uiModel.canceledPrice
                serviceText5.text = uiModel.returnPrice
                // Groups hide only on an exact 0.0; any other value, even a tiny one, keeps the
                // line visible.
                groupCancelledItem.isGone = uiModel.rawCanceledPrice == 0.0
                groupReturnedItem.isGone = uiModel.rawReturnPrice == 0.0
            }
        }
    }

    class ServiceRowViewHolder(view: View) {
        val binding: ViewItemServicesOrderBinding = ViewItemServicesOrderBinding.bind(view)
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        ServicesViewHolder(parent.inflate(R.layout.item_order_services))

    override fun onBindViewHolder(items: List<ViewTypes>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        with(holder as ServicesViewHolder) {
            val uiModel = items[position] as OrderItemServicesUiModel
            binding.run {
                textView1.text = uiModel.cancelledTotal
                textView2.text = uiModel.returnedTotal
            }
            with(binding) {
                with(uiModel.serviceUiModelList) {
                    val newSize = size
                    // Counts only rows already attached. Rows still inflating from an earlier bind
                    // are not included and will be requested again by this bind.
                    val oldSize = servicesContainer.childCount
                    val generation = ++bindGeneration
                    // Existing rows are reused; missing rows are inflated off the main thread
                    forEachIndexed { index, model ->
                        if (oldSize > index) bindServiceRow(servicesContainer.getChildAt(index), model)
                        else {
                            // AsyncLayoutInflater hands the view back unattached on the main
                            // thread, so it must be added to the parent by hand before it is
                            // bound.
                            asyncInflater.inflate(R.layout.view_item_services_order, servicesContainer) { row, _, parent ->
                                if (generation == bindGeneration) {
                                    parent?.addView(row)
                                    bindServiceRow(row, model)
                                }
                            }
                        }
                    }
                    // Example: 5 existing rows and 3 models rebind rows 0 to 2 and remove 2 views
                    // starting at index 3. With 2 rows and 4 models, both rows are rebound, two
                    // inflations are queued and nothing is removed.
                    val viewsDiff = oldSize - newSize
                    if (viewsDiff > 0) {
                        servicesContainer.removeViews(newSize, viewsDiff)
                    }
                }
                groupAllServiceCancelled.isGone = uiModel.rawCancelledTotal == 0.0f
                groupAllServiceReturned.isGone = uiModel.rawReturnedTotal == 0.0f
            }
        }
    }
}
