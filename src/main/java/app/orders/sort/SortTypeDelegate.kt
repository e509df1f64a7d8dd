/*
 * Recycler adapter for a store's order list. It registers delegates for an info row, the sort row,
 * header and footer rows, a return banner and order rows. storeId is used twice: it is handed to
 * the info delegate, and it decides whether order rows act as orders-tab rows.
 */
package app.orders.sort

import app.adapter.DiffListAdapter
import app.imageloading.PicassoImageLoader
import app.oblelix.ui.ObleLixDelegate
import app.oblelix.ui.ObleLixHeaderFooterDelegate
import app.oblelix.ui.ObleLixInfoDelegate
import app.oblelix.ui.ObleLixSortDelegate
import app.oblelix.ui.ReturnBannerDelegate
import android.view.View

class SortTypeDelegate(
        storeId: Int,
        sortType: String,
        sortTypeClickListener: View.OnClickListener,
        picassoImageLoader: PicassoImageLoader,
        onItemClick: (Any?) -> Unit,
        onReturnBannerClick: () -> Unit
) : DiffListAdapter() {

    val sortAdapter = ObleLixSortDelegate(sortType, sortTypeClickListener)

    init {
        delegationManager.addDelegate(ObleLixInfoDelegate(storeId))
        delegationManager.addDelegate(sortAdapter)
        delegationManager.addDelegate(ObleLixHeaderFooterDelegate())
        delegationManager.addDelegate(ReturnBannerDelegate(onReturnBannerClick))
        delegationManager.addDelegate(
                ObleLixDelegate(
                        isOrdersTab = storeId == 0,
                        picassoImageLoader = picassoImageLoader,
                        onItemClick = onItemClick
                )
        )
    }
}
