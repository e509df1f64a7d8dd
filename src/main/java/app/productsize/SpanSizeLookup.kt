package app.productsize

import androidx.recyclerview.widget.GridLayoutManager
import app.analytics.helpers.ResourceLookup

/**
 * Sizes each grid cell by the length of the size label at that position, looked up through the
 * resource mapping.
 */
class SpanSizeLookup(
  val spanSizer: ResourceLookup,
  val holder: ColorSizeDelegate.ColorSizeViewHolder
) : GridLayoutManager.SpanSizeLookup() {

    override fun getSpanSize(position: Int): Int {
      // A missing item gives length -1, which is passed on as the lookup code.
      val length = holder.sizeAdapter.getItem(position)?.length ?: -1
      return spanSizer.getIntegerForCode(length)
    }
}
