/*
 * Mutable holder for a nullable basket item list plus zero-defaulted counts and a price total.
 */
package com.renlelio.android.core.models

import com.renlelio.android.core.db.entities.BasketItem

class BasketQueryResult {

    var mItems: List<BasketItem>? = null
    var mTotalWithFabric: Long = 0
    var mTotalItems: Long = 0
    var mTotalPrice: Double = 0.0
    var mTotalErrors: Long = 0
}
