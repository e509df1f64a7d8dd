/*
 * Displays store-selection entries of a mixed RecyclerView list as a custom item view, showing the
 * item type's image and label and reporting taps to the listener. isForViewType claims only
 * positions holding a UiStoreSelectionModel, so onBindViewHolder can cast that entry directly, and
 * it casts the holder back to the EvreVexViewHolder that onCreateViewHolder builds.
 */
package app.evrevex

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.delegate.AdapterDelegate
import com.renlelio.android.ui.model.instore.selection.EvreVexItemType
import db.ItemTypeSource
import com.renlelio.android.ui.views.in_store.selection.uimodel.UiStoreSelectionModel
import ui.storeselection.ViewEvreVexItemView

internal class EvreVexDelegate(
    private val evreVexViewListener: (EvreVexItemType) -> Unit,
) : AdapterDelegate<List<ItemTypeSource>>() {

    /**
     * Position must be in range.
     */
    override fun isForViewType(position: Int, items: List<ItemTypeSource>): Boolean = items[position] is UiStoreSelectionModel

    override fun onBindViewHolder(items: List<ItemTypeSource>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        // This cast relies on isForViewType having returned true for this position.
        val item = items[position] as UiStoreSelectionModel
        holder as EvreVexViewHolder

        // The listener is set again on every bind, so a recycled holder reports the item type it
        // now shows rather than one it showed before.
        holder.itemView.setOnClickListener { evreVexViewListener(item.itemType) }

        holder.evreVexItemView.apply {
            binding.imageView.setImageResource(item.itemType.drawableRes())
            binding.labelText.setText(item.itemType.descriptionRes())
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return EvreVexViewHolder(ViewEvreVexItemView(parent.context, null, 0))
    }

    class EvreVexViewHolder(val evreVexItemView: ViewEvreVexItemView) : RecyclerView.ViewHolder(evreVexItemView) {
        init {
            // Fills the parent's width and wraps its content's height.
            evreVexItemView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }
}
