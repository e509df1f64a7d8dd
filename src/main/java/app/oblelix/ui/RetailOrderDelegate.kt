/*
 * Reuses ObleLixDelegate's row binding for cached retail entries. SKU availability checks are off
 * and add-to-cart does nothing. A row click reports the cached item through onRetailOrderSelected.
 */
package app.oblelix.ui

import androidx.recyclerview.widget.RecyclerView
import app.imageloading.PicassoImageLoader
import app.ui.stub.ViewTypes
import com.renlelio.android.core.models.oblelix.CachedObleLixItem
import com.renlelio.android.core.models.oblelix.OrderObleLix

internal class RetailOrderDelegate(
  picassoImageLoader: PicassoImageLoader,
  val onRetailOrderSelected: (CachedObleLixItem) -> Unit
) : ObleLixDelegate(
  checkSkuAvailability = false,
  picassoImageLoader = picassoImageLoader,
  addToCartClick = { _ -> }
) {

  // Takes only entries whose type string is CACHED_KD_RETAIL.
  override fun isForViewType(position: Int, items: List<ViewTypes>) =
    items[position].type == "CACHED_KD_RETAIL"

  // The drawer data comes from the cached entry's obleLixItem, which may be null.
  override fun getOrderDrawer(position: Int, items: List<ViewTypes>): OrderObleLix? =
    (items[position] as CachedObleLixItem).obleLixItem

  override fun bindViewHolder(
    items: List<ViewTypes>,
    position: Int,
    holder: RecyclerView.ViewHolder,
    payloads: List<Any>
  ) {
    // The parent binds the row first, and then the click listener is set on top of it.
    super.bindViewHolder(items, position, holder, payloads)
    val item = items[position] as CachedObleLixItem
    (holder as ObleLixDelegate.ObleLixViewHolder).apply {
      itemView.setOnClickListener { onRetailOrderSelected(item) }
    }
  }
}
