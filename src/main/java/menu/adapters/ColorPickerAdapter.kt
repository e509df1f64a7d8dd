/*
 * Binds each colour swatch in a picker list. The circular view takes the item's bitmap, gets a
 * ring when the colour is available and a label when it is AR-available, and shows the selection
 * state. The row's accessibility text is picked by availability and filled with the colour title.
 * A tap hands the bound model back through the constructor callback.
 */
package menu.adapters

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renlelio.android.ui.R
import com.renlelio.android.ui.model.ar.ColorPickerUiModel
import com.renlelio.android.ui.views.ar.colorPicker.CustomCircularView
import app.adapter.delegate.AdapterDelegate

internal class ColorPickerAdapter(
    private val onItemSelected: (data: ColorPickerUiModel) -> Unit
) : AdapterDelegate<List<*>>("COLOR_PICKER_AR") {

    override fun onBindViewHolder(
        items: List<*>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        val viewHolder = holder as ColorPickerViewHolder
        val imageItem = items[position] as ColorPickerUiModel

        // Bitmap, ring, label and selection state are always set from the bound item; with no
        // bitmap the swatch draws nothing rather than the previous item's colour.
        val isAvailable = imageItem.available
        val isArAvailable = imageItem.arAvailable

        // The ring and label flags are assigned before invalidate(), so the redraw uses this
        // item's values.
        with(viewHolder.swatchView) {
           bitmap = imageItem.swatchUrlBitmap
           hasRing = isAvailable
           hasLabel = isArAvailable
           this.invalidate()
           setIsSelected(imageItem.isSelected)
        }


        (
            if (imageItem.available) {
                // For example, an item with available = false gets the unavailable string, with
                // its colorTitle filled in as the format argument.
                R.string.color_selector_a11y
            } else {
                R.string.color_selector_unavailable_a11y
            }
        ).let {
            // Both string resources are formatted with colorTitle as their single argument, so
            // each of them must accept one format argument.
            viewHolder.itemView.contentDescription =
                viewHolder.itemView.context.getString(it, imageItem.colorTitle)
        }

        // The listener is replaced on every bind, so a recycled row reports its current item. It
        // is attached whatever the item's availability.
        viewHolder.itemView.setOnClickListener { onItemSelected(imageItem) }

    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ColorPickerViewHolder(
            itemView = AdapterDelegate.inflate(parent, R.layout.item_simple_colour)
        )
    }

    class ColorPickerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        companion object {
            val viewType: Int = 0
        }

        /**
         * The swatch view is looked up once, when the holder is created, and then reused on every
         * bind.
         */
        val swatchView: CustomCircularView = itemView.findViewById(R.id.item_simple_colour_view)
    }
}
