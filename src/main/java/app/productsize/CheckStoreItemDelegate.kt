/*
 * Binds one store row in a stock-check list: a StoreItemView for the store, a coloured
 * availability label and a click handler. One TimeRangeFormatter belongs to the delegate and is
 * passed to every view holder it creates and to every bind. On bind, the item is cast to
 * UiCheckStoreModel, the store view is filled, and the label text and colour are picked from the
 * model. A tap then reports the store, the label's text, the availability value and the branch
 * number to the callback.
 */
package app.productsize

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.delegate.AdapterDelegate
import kotlin.Function4 as BannerClickCallback
import app.checkstock.ui.UiCheckStoreModel
import app.storeitem.StoreItemView
import app.stores.StoreListAdapter
import app.support2.TimeRangeFormatter
import app.ui.compose2.getColorInt
import app.ui.compose2.show
import com.renlelio.android.core.models.store.Store
import com.renlelio.android.ui.views.JLTextView

class CheckStoreItemDelegate(
    val onStoreSelectedListener: BannerClickCallback<Store, String, Int?, String, Unit>,
    val useCustomStatusText: Boolean,
) : AdapterDelegate<List<Any>>("CHECK_STORE_ITEM") {

    val shopCloseTimeUtils = TimeRangeFormatter()

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val context = parent.context
        return CheckStoreItemViewHolder(StoreItemView(context), shopCloseTimeUtils)
    }

    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        val viewHolder = holder as CheckStoreItemViewHolder
        val data = items[position] as UiCheckStoreModel

        viewHolder.run {
            val store = data.store
            storeItemView.bind(store, data.isShowMiles, shopCloseTimeUtils, false)

            val available = data.available
            val inStockValue = data.stockStatusMessage

            itemView.setOnClickListener {
                // The text is read when the tap happens, not at bind time, so the callback gets
                // whatever the label shows at that moment.
                val inStockText = viewHolder.inStockTextView.text.toString()
                // A null branch number is passed as an empty string.
                onStoreSelectedListener.invoke(store, inStockText, data.available, data.branchNumber ?: "")
            }

            // The useCustomStatusText flag takes precedence over the count: stockStatusMessage is
            // shown even when available is 0. Otherwise 0 gives out_of_stock and any other value
            // gives in_stock.
            val storeStatusText = when {
                useCustomStatusText -> inStockValue
                available == 0 -> inStockTextView.resources.getString(R.string.out_of_stock)
                else -> inStockTextView.resources.getString(R.string.in_stock)
            }

            // The colour depends only on the count, even when custom text is shown: 0 picks
            // rosso_corsa and any other value picks verde_vibrante.
            val availabilityColorLabel = if (available == 0) {
                R.color.rosso_corsa
            } else {
                R.color.verde_vibrante
            }
            inStockTextView.run {
                text = storeStatusText
                setTextColor(itemView.context.getColorInt(availabilityColorLabel))
                show()
            }
            storeItemView.run {
                // Each bind resets the top padding to spacing_8dp and the bottom padding to 0,
                // keeping the left and right padding.
                setPadding(paddingLeft, resources.getDimensionPixelSize(R.dimen.spacing_8dp), paddingRight, 0)
                binding.bottomDivider.show()
            }
        }
    }

    class CheckStoreItemViewHolder(
        storeItemView: StoreItemView,
        shopCloseTimeUtils: TimeRangeFormatter,
    ) : StoreListAdapter.StoreViewHolder(storeItemView, shopCloseTimeUtils) {
        val inStockTextView: JLTextView = storeItemView.binding.inStockTextView
    }
}
