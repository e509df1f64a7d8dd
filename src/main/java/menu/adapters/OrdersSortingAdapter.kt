/*
 * Binds one option row of the orders sorting menu in the shared filter-cell layout. Each bind
 * fills the holder's view fields from itemView, writes the option text, and shows whether the
 * option is selected through the title's alpha and a tick. A tap on the root passes the model to
 * the callback.
 */
package menu.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.renlelio.android.ui.R
import com.renlelio.android.ui.model.ui.OrdersSortingTypeItemModel
import com.renlelio.android.ui.views.JLTextView
import app.adapter.delegate.AdapterDelegate

internal class OrdersSortingAdapter(
    private val onItemClick: (OrdersSortingTypeItemModel) -> Unit
) : AdapterDelegate<List<*>>("ORDERS_SORTING_MENU_ITEM") {

    override fun onBindViewHolder(
        items: List<*>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        val viewHolder = holder as OrdersSortingViewHolder
        val itemModel = items[position] as OrdersSortingTypeItemModel

        // The views are looked up again on every bind, and this is the only place the lateinit
        // fields are assigned. Reading them before the first bind throws
        // UninitializedPropertyAccessException.
        viewHolder.apply {
            reasonRoot = itemView.findViewById(R.id.cl_root)
            title = itemView.findViewById(R.id.tv_title)
            tick = itemView.findViewById(R.id.iv_tick)

            title.text = itemModel.text

            // A selected option is drawn fully opaque, while an unselected one is dimmed to 0.6
            // alpha.
            title.alpha =
                if (itemModel.selected) 1.0f else 0.6f
            // GONE takes the tick out of the layout, rather than only hiding it, when the option
            // is not selected.
            tick.visibility = if (itemModel.selected) View.VISIBLE else View.GONE

            reasonRoot.setOnClickListener { onItemClick(itemModel) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return OrdersSortingViewHolder(AdapterDelegate.inflate(parent, R.layout.cell_filter_item))
    }

    class OrdersSortingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        companion object {
            val viewType: Int = 0
        }

        /**
         * These fields are only assigned in onBindViewHolder.
         */
        lateinit var reasonRoot: FrameLayout
        lateinit var title: JLTextView
        lateinit var tick: AppCompatImageView
    }
}
