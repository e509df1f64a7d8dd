/*
 * Adapter delegate that shows UiSelectStoreModel items from a mixed list as StoreItemView rows. It
 * ticks the selected store and reports taps through the callback.
 */
package app.voucher.store

import app.adapter.delegate.AdapterDelegate as BaseAdapterItem
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.support2.TimeRangeFormatter
import app.ui.compose2.setVisibleIf
import app.ui.model.UiSelectStoreModel
import storeview.StoreItemView

internal class StoreSelectAdapter(private val onStoreSelected: (UiSelectStoreModel) -> Unit) :
    BaseAdapterItem<List<Any>>() {

    private val showCloseTime = false

    /**
     * Claims a position only when its item is a UiSelectStoreModel, so this delegate leaves other
     * item types alone.
     */
    override fun isForViewType(position: Int, item: List<Any>): Boolean = item[position] is UiSelectStoreModel

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        val selectStoreHolder = holder as StoreViewHolder
        val item = items[position]
        // Items of any other type are skipped quietly and do not fail the bind.
        if (item !is UiSelectStoreModel) return
        // The listener is set again on every bind, so a recycled holder reports the store it shows
        // now and not one it showed earlier.
        selectStoreHolder.itemView.setOnClickListener { onStoreSelected(item) }
        val storeItemView = selectStoreHolder.storeItemView
        storeItemView.bind(item.store, showCloseTime, selectStoreHolder.shopCloseTimeUtils, true)
        storeItemView.binding.tick.setVisibleIf { item.isSelected }
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // Each holder gets its own formatter, created once here and reused across binds.
        val shopCloseTimeUtils = TimeRangeFormatter()
        val storeItemView = StoreItemView(parent.context)
        return StoreViewHolder(storeItemView, shopCloseTimeUtils)
    }

    class StoreViewHolder(
        val storeItemView: StoreItemView,
        val shopCloseTimeUtils: TimeRangeFormatter,
    ) : RecyclerView.ViewHolder(storeItemView) {

        init {
            // Rows span the full list width and take their height from their content.
            storeItemView.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }
}
