/*
 * Adjusts list diffing for colour-and-size rows. When both compared entries are COLOR_SIZE_ITEM,
 * areItemsTheSame reports them as different, and getChangePayload returns true for such a pair;
 * other rows use the base comparison and get no payload.
 */
package app.productsize

import app.adapter.ItemDiffCallback
import app.ui.stub.ViewTypes

class ColourSizeDiffCallback : ItemDiffCallback() {

  override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
    val type = oldList[oldItemPosition] as ViewTypes
    val type2 = newList[newItemPosition] as ViewTypes
    return if (type.type == "COLOR_SIZE_ITEM" && type2.type == "COLOR_SIZE_ITEM") {
      false
    } else {
      super.areItemsTheSame(oldItemPosition, newItemPosition)
    }
  }

  override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
    val type = oldList[oldItemPosition] as ViewTypes
    val type2 = newList[newItemPosition] as ViewTypes
    return if (type.type == "COLOR_SIZE_ITEM" && type2.type == "COLOR_SIZE_ITEM") {
      true
    } else {
      null
    }
  }
}
