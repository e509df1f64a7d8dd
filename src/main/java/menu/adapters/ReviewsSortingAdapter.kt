/*
 * Binds one option row of the reviews sorting menu in the shared filter-cell layout. The holder
 * finds its views once at creation. Each bind sets the option text, marks selection by title alpha
 * and a tick, and wires a root click that passes the bound model to the callback.
 */
package menu.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renlelio.android.ui.R
import com.renlelio.android.ui.model.ui.UiReviewsSortingTypeMenuItemModel
import app.adapter.delegate.AdapterDelegate

internal class ReviewsSortingAdapter(
    private val onItemClick: (UiReviewsSortingTypeMenuItemModel) -> Unit
) : AdapterDelegate<List<*>>("REVIEWS_SORTING_MENU_ITEM") {

    override fun onBindViewHolder(
        items: List<*>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        val viewHolder = holder as ReviewsSortingViewHolder
        val itemModel = items[position] as UiReviewsSortingTypeMenuItemModel

        with(viewHolder) {
            titleView.text = itemModel.text

            // For example, selected = true gives alpha 1.0 with the tick VISIBLE, and selected =
            // false gives alpha 0.6 with the tick GONE.
            titleView.alpha =
                if (itemModel.selected) 1.0f else 0.6f
            tickView.visibility = if (itemModel.selected) View.VISIBLE else View.GONE

            // The listener is replaced on every bind, so it always reports the model now shown in
            // the row.
            rootView.setOnClickListener { onItemClick(itemModel) }

        }

    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ReviewsSortingViewHolder(AdapterDelegate.inflate(parent, R.layout.cell_filter_item))
    }

    class ReviewsSortingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        companion object {
            val viewType: Int = 0
        }

        /**
         * These three ids must exist in cell_filter_item. A view that is not found would make the
         * non-null field fail when the holder is built.
         */
        val rootView: View = itemView.findViewById(R.id.cl_root)
        val titleView: TextView = itemView.findViewById(R.id.tv_title)
        val tickView: ImageView = itemView.findViewById(R.id.iv_tick)
    }
}
