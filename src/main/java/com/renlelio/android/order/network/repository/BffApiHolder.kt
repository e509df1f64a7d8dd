package com.renlelio.android.order.network.repository

import api.ShopService

/**
 * Wraps a ShopService so it can be passed around as one value.
 */
class BffApiHolder(
    val bffApi: ShopService
)
