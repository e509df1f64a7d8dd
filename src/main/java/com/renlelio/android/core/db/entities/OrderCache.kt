/*
 * Room row caching an order's raw data with its state and a timestamp, built either from separate
 * id and data strings or from a CachedObleLixItem's id and json.
 */
package com.renlelio.android.core.db.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.renlelio.android.core.models.enums.OrderState
import com.renlelio.android.core.models.oblelix.CachedObleLixItem
import java.util.Date

@Entity(tableName = "order_cache")
class OrderCache {
    @PrimaryKey(autoGenerate = true) var id: Int = 0
    var orderId: String? = null
    var rawData: String? = null
    var orderTimestamp: Date? = null
    var orderState: OrderState? = null

    constructor()

    constructor(orderId: String, rawData: String, orderState: OrderState) {
        this.orderId = orderId
        this.rawData = rawData
        // The timestamp is the moment this object is built, not a time taken from rawData.
        this.orderTimestamp = Date()
        this.orderState = orderState
    }

    constructor(
            orderRaw: CachedObleLixItem,
            orderState: OrderState
    ) {
        this.orderId = orderRaw.id
        this.rawData = orderRaw.json
        this.orderTimestamp = Date()
        this.orderState = orderState
    }
}
