/*
 * A plain adapter over a replaceable list of store models, with each row a StoreItemView showing
 * its selected flag. A tap reports a copy of the row with that flag flipped and does not change
 * the list.
 */
package storelist

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.support2.TimeRangeFormatter
import app.ui.model.UiSelectStoreModel
import app.storeitem.StoreItemView

/**
 * The shops to choose from, the chosen one ticked. A tap hands back the row with its choice
 * toggled.
 */
class StoreListAdapter : RecyclerView.Adapter<StoreListAdapter.StoreRowHolder>() {

    /**
     * Read on every count and bind.
     */
    var items: List<UiSelectStoreModel> = emptyList()

    var onRowSelected: (UiSelectStoreModel) -> Unit = {}

    private val timeFormatter = TimeRangeFormatter()

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoreRowHolder =
        StoreRowHolder(StoreItemView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        })

    override fun onBindViewHolder(holder: StoreRowHolder, position: Int) {
        val item = items[position]
        // The second argument is always false here; the tick comes from item.selected.
        holder.storeItemView.bind(item.store, false, timeFormatter, item.selected)
        // Hands back a copy, for example selected false becomes true, and the rows stay as they
        // are until new items are set.
        holder.itemView.setOnClickListener { onRowSelected(item.copy(selected = !item.selected)) }
    }

    class StoreRowHolder(val storeItemView: StoreItemView) : RecyclerView.ViewHolder(storeItemView)
}
