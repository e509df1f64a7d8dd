/*
 * Binds a single switch row that limits a store list to stores with stock and reports each user
 * toggle to onShowStoreWithItem. The checked state comes from UiShowOnlyWithStockModel, and
 * useAlternativeLabel chooses one of two label strings.
 */
package app.productsize

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.delegate.AdapterDelegate
import app.checkstock.ui.UiShowOnlyWithStockModel
import com.renlelio.android.ui.views.JLSwitch

class ShowOnlyWithStockDelegate(
    val onShowStoreWithItem: (Boolean) -> Unit,
    val useAlternativeLabel: Boolean
) : AdapterDelegate<List<Any>>("SHOW_NOW_ONLY_WITH_STOCK") {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ShowOnlyWithStockViewHolder(AdapterDelegate.inflate(parent, R.layout.view_check_store_show_only_with_stock))
    }

    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        val viewHolder = holder as ShowOnlyWithStockViewHolder
        val value = items[position] as UiShowOnlyWithStockModel
        val onStoreSelectedChange = onShowStoreWithItem
        val isChecked = value.isOnlyStoreWithStock

        viewHolder.run {
            stockOnlySwitch.run {
                // The listener is cleared before setChecked so that restoring the bound state on a
                // recycled view is not reported back as a user change. It is reattached right
                // after.
                setOnCheckedChangeListener(null)
                setChecked(isChecked)
                // The lambda parameter shadows the outer isChecked, so the callback receives the
                // switch's new state, not the bound value.
                setOnCheckedChangeListener { _, isChecked -> onStoreSelectedChange(isChecked) }
                setText(if (useAlternativeLabel) R.string.switch_show_online_only_alternate else R.string.switch_show_online_only)
            }
        }
    }

    class ShowOnlyWithStockViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val stockOnlySwitch: JLSwitch = itemView.findViewById(R.id.universal_measurement_unit_toggle)
    }
}
