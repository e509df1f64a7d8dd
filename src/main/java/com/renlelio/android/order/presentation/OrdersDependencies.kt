/*
 * Bundles the orders service with the local DAO holder used for caching.
 */
package com.renlelio.android.order.presentation

import app.localstore.LocalDaoHolder
import app.orders.OrdersService

class OrdersDependencies(
    val retrofitService: OrdersService,
    val historyCache: LocalDaoHolder,
)
