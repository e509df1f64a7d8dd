/*
 * Defines order cache access for Room; replaceOrder chains three abstract queries so a re-saved
 * order supersedes its earlier copy.
 */
package app.dao

import com.renlelio.android.core.db.entities.OrderCache
import io.reactivex.rxjava3.internal.operators.single.SingleCreate
import java.util.ArrayList

abstract class OrderDao {
    abstract fun insertOrder(order: OrderCache)

    /**
     * Deleting first keeps one row per orderId, and expired rows are purged after every
     * replacement.
     */
    open fun replaceOrder(orderRaw: OrderCache) {
        deleteByOrderId(orderRaw.orderId)
        insertOrder(orderRaw)
        deleteExpired()
    }

    abstract fun deleteByOrderId(orderId: String?)

    abstract fun getAllOrders(): ArrayList<OrderCache>

    abstract fun deleteExpired()

    abstract fun clearAll()

    abstract fun loadOrder(orderId: String?): SingleCreate<OrderCache>
}
