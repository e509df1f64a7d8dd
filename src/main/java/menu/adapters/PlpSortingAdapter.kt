/*
 * Binds one option row of the product-list sorting menu in the shared filter-cell layout. Each
 * bind looks up the root, title and tick views into the holder's lateinit fields, sets the option
 * text, and styles the title by selection. A tap on the root passes the model to the callback.
 */
package menu.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.renlelio.android.ui.R
import com.renlelio.android.ui.model.ui.PlpSortingTypeMenuItemModel
import com.renlelio.android.ui.views.JLTextView
import app.adapter.delegate.AdapterDelegate

internal class PlpSortingAdapter(
    private val onItemClick: (PlpSortingTypeMenuItemModel) -> Unit
) : AdapterDelegate<List<*>>("PLP_SORTING_MENU_ITEM") {

    override fun onBindViewHolder(
        items: List<*>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        val viewHolder = holder as PlpSortingViewHolder
        val itemModel = items[position] as PlpSortingTypeMenuItemModel

        viewHolder.apply {
            // This is the only place the lateinit fields are assigned, so they exist only after a
            // holder has been bound once.
            reasonRoot = itemView.findViewById(R.id.cl_root)
            title = itemView.findViewById(R.id.tv_title)
            tick = itemView.findViewById(R.id.iv_tick)

            // The divider is looked up but left as the layout defines it
            itemView.findViewById<View>(R.id.plp_filter_divider)

            title.text = itemModel.text

            // Selected options get the H5b appearance and the primary colour, while unselected
            // ones get H5 and grey.
            if (itemModel.selected) {
                // The text colour is set after setTextAppearance, because applying a style can
                // also reset the text colour.
                title.setTextAppearance(R.style.H5b)
                val selectedColour = itemView.context.getColor(R.color.colorPrimary)
                title.setTextColor(selectedColour)
            } else {
                title.setTextAppearance(R.style.H5)
                val selectedColour = itemView.context.getColor(R.color.grey)
                title.setTextColor(selectedColour)
            }

            // Selection is shown by both the title style and the tick. GONE removes the tick from
            // the layout.
            tick.visibility = if (itemModel.selected) View.VISIBLE else View.GONE

            reasonRoot.setOnClickListener { onItemClick(itemModel) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return PlpSortingViewHolder(AdapterDelegate.inflate(parent, R.layout.cell_filter_item))
    }

    class PlpSortingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        companion object {
            val viewType: Int = 0
        }

        /**
         * These fields are assigned in onBindViewHolder and never at construction.
         */
        lateinit var reasonRoot: FrameLayout
        lateinit var title: JLTextView
        lateinit var tick: AppCompatImageView
    }
}
