package app.paging.adapter

import androidx.annotation.LayoutRes
import app.adapter.DiffListAdapter

/**
 * An adapter meant to hold a single item. The item count is 1 when exactly one item is present and
 * Int.MAX_VALUE otherwise, including when the items are null.
 */
abstract class SingleItemPagingAdapter(@LayoutRes layoutId: Int) : DiffListAdapter(layoutId) {

  /**
   * Two items give Int.MAX_VALUE, not 2, and a null or empty list also gives Int.MAX_VALUE.
   */
  override fun getItemCount(): Int {
    return if ((items?.size ?: 0) == 1) 1 else Integer.MAX_VALUE
  }
}
