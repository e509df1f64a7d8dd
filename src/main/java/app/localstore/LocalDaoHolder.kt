package app.localstore

import app.dao.OrderDao
import app.dao.SearchHistoryDao
import com.renlelio.android.core.db.entities.OrderCache
import com.renlelio.android.core.models.enums.OrderState
import com.renlelio.android.core.models.oblelix.CachedObleLixItem

/**
 * Groups the search history and order DAOs into one object.
 */
class LocalDaoHolder(
    val searchHistoryDAO: SearchHistoryDao,
    val ordersDao: OrderDao
) {
    /**
     * Stores a receipt that was opened, replacing any older copy of the same order, so the cached
     * orders list can show it offline.
     */
    fun addOrderToCache(cachedOrder: CachedObleLixItem?, state: OrderState) {
        cachedOrder?.let { ordersDao.replaceOrder(OrderCache(it, state)) }
    }
}
