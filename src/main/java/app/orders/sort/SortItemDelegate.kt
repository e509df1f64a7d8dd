/*
 * Recycler adapter for the orders tab that registers delegates for order rows, header and footer
 * rows, the sort row and an info row. Unlike the other adapters it is built with an
 * ItemDiffCallback and keeps the sort delegate in a public field.
 */
package app.orders.sort

import app.adapter.DiffListAdapter
import app.adapter.ItemDiffCallback
import app.imageloading.PicassoImageLoader
import app.oblelix.ui.ObleLixDelegate
import app.oblelix.ui.ObleLixHeaderFooterDelegate
import app.oblelix.ui.ObleLixInfoDelegate
import app.oblelix.ui.ObleLixSortDelegate
import android.view.View

class SortItemDelegate(itemClickListener: (Any?) -> Unit, sortType: String, sortItemClickListener: View.OnClickListener, picassoImageLoader: PicassoImageLoader) : DiffListAdapter(ItemDiffCallback()) {
    /**
     * Kept as a property so callers can reach the sort row's delegate after construction.
     */
    val sortAdapter = ObleLixSortDelegate(sortType, sortItemClickListener)

    init {
        delegationManager.addDelegate(ObleLixDelegate(isOrdersTab = true, picassoImageLoader = picassoImageLoader, onItemClick = itemClickListener))
        delegationManager.addDelegate(ObleLixHeaderFooterDelegate())
        delegationManager.addDelegate(sortAdapter)
        // Gets -1 where SortTypeDelegate passes its storeId.
        delegationManager.addDelegate(ObleLixInfoDelegate(-1))
    }
}
