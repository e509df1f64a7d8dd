/*
 * Adapter delegate that shows the Store entries of a mixed list as StoreItemView rows.
 * isForViewType claims only positions holding a Store, and the casts in onBindViewHolder rely on
 * that. Each bind installs a fresh StoreClickListener for that position, so a tap on the row
 * reaches onStoreSelected.
 */
package app.stores

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.delegate.AdapterDelegate
import app.storeitem.StoreItemView
import app.support2.TimeRangeFormatter
import com.renlelio.android.core.models.store.Store

class StoreListAdapter(
    val onStoreSelected: (Store, String, Int, String) -> Unit,
    val showClosingTimes: Boolean,
) : AdapterDelegate<List<Any?>>() {

    /**
     * i indexes into the whole list, and any entry that is not a Store, including null, returns
     * false.
     */
    override fun isForViewType(i: Int, item: List<Any?>): Boolean {
        return item[i] is Store
    }

    override fun onBindViewHolder(
        items: List<Any?>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>,
    ) {
        val storeViewHolder = holder as StoreViewHolder
        val itemView = storeViewHolder.itemView
        // A new listener is set on every bind, replacing the one left from the holder's earlier
        // position.
        val clickListener = StoreClickListener(this, items, position)
        itemView.setOnClickListener(clickListener)
        val store = items[position] as Store
        val storeItemView = storeViewHolder.storeItemView
        val shopCloseTimeUtils = storeViewHolder.shopCloseTimeUtils
        // showClosingTimes is the same for every row, and the last argument is always false here.
        storeItemView.bind(store, showClosingTimes, shopCloseTimeUtils, false)
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // Each holder gets its own formatter and keeps it for all later binds.
        val shopCloseTimeUtils = TimeRangeFormatter()
        val context = parent.context
        val storeItemView = StoreItemView(context)
        val storeViewHolder = StoreViewHolder(storeItemView, shopCloseTimeUtils)
        return storeViewHolder
    }

    open class StoreViewHolder(
        val storeItemView: StoreItemView,
        val shopCloseTimeUtils: TimeRangeFormatter,
    ) : RecyclerView.ViewHolder(storeItemView) {

        init {
            // A row spans the full width and is only as tall as its content.
            val width = ViewGroup.LayoutParams.MATCH_PARENT
            val height = ViewGroup.LayoutParams.WRAP_CONTENT
            val lp = ViewGroup.LayoutParams(width, height)
            this.storeItemView.setLayoutParams(lp)
        }
    }
}
