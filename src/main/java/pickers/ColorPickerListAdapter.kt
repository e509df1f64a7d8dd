package pickers

import app.adapter.BaseListAdapter
import com.renlelio.android.ui.model.ar.ColorPickerUiModel

/**
 * The colour picker's list: its swatches are drawn by the delegate added to [delegatesManager].
 */
class ColorPickerListAdapter(initialCapacity: Int) : BaseListAdapter<List<*>>(initialCapacity) {

    fun updateItems(colors: List<ColorPickerUiModel>) {
        items = colors
    }
}
