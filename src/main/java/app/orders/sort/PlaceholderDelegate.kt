package app.orders.sort

import app.adapter.DiffListAdapter
import app.analytics.helpers.CurrencyFormatter
import app.imageloading.PicassoImageLoader
import app.oblelix.ui.OnlineOrderDelegate
import app.oblelix.ui.RetailOrderDelegate
import com.renlelio.android.core.models.oblelix.CachedObleLixItem
import com.renlelio.android.order.network.response.OrderDetailDTO

/**
 * The cached orders list: online orders and in-store receipts kept for offline use, each opening
 * its own details.
 */
class PlaceholderDelegate(
    priceUtils: CurrencyFormatter,
    onOnlineOrderSelected: (OrderDetailDTO) -> Unit,
    onRetailOrderSelected: (CachedObleLixItem) -> Unit,
    imageLoader: PicassoImageLoader
) : DiffListAdapter() {

    init {
        delegationManager.addDelegate(OnlineOrderDelegate(priceUtils, onOnlineOrderSelected))
        delegationManager.addDelegate(RetailOrderDelegate(imageLoader, onRetailOrderSelected))
    }
}
