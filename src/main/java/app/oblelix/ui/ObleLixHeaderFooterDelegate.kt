/*
 * Binds a header or footer row by only setting its minimum height, which depends on whether the
 * item is selectable. The holder just keeps the inflated view.
 */
package app.oblelix.ui

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.delegate.AdapterDelegate
import app.ui.stub.ViewTypes
import com.renlelio.android.order.R
import com.renlelio.android.order.presentation.component.ObleLixHeaderFooterItem

internal class ObleLixHeaderFooterDelegate : AdapterDelegate<List<ViewTypes>>(
  "KITCHEN_DRAWER_HEADER_FOOTER_ITEM"
) {

  override fun onBindViewHolder(
    items: List<ViewTypes>,
    position: Int,
    holder: RecyclerView.ViewHolder,
    payloads: MutableList<Any>
  ) {
    // Throws ClassCastException if the entry at this position is not an ObleLixHeaderFooterItem.
    val item =
      items[position] as ObleLixHeaderFooterItem
    (holder as HeaderFooterViewHolder).apply {
      // decorations
      view.setTag(R.id.list_divider_line, false)

      // layout
      view.resources.apply {
        // Height starts at margin_spacing. A selectable item adds margin_medium plus
        // spinner_side_padding minus grid_1_unit. With 16, 16, 8 and 4 px, that gives 16 + 16 + 8
        // - 4 = 36 px.
        val marginSpacing = getDimension(R.dimen.margin_spacing)
        var minHeight = marginSpacing
        if (item.isSelectable) {
          minHeight += getDimension(R.dimen.margin_medium) + getDimension(R.dimen.spinner_side_padding) - getDimension(
            R.dimen.grid_1_unit
          )
        }
        // toInt drops any fractional pixel, so 36.7 px becomes 36.
        view.minimumHeight = minHeight.toInt()
      }
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
    val view = AdapterDelegate.inflate(parent, R.layout.view_kitchen_drawer_header_footer)
    return HeaderFooterViewHolder(view)
  }

  internal class HeaderFooterViewHolder(val view: View) : RecyclerView.ViewHolder(view)
}
