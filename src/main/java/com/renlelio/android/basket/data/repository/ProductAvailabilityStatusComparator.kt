/*
 * Orders basket products by availability for sorting: in stock first, then out of stock, then
 * every other status.
 */
package com.renlelio.android.basket.data.repository

import app.promo.model.BasketProduct2
import com.renlelio.android.basket.domain.model.ProductAvailabilityStatus

internal class ProductAvailabilityStatusComparator<T> : Comparator<BasketProduct2> {
    override fun compare(first: BasketProduct2, second: BasketProduct2): Int {
        // DISCOUNTED, DISCONTINUED and STOCK_LEVEL_DECREASED all rank 3, so they compare equal
        // among themselves.
        val l = when (first.availabilityStatus) {
            ProductAvailabilityStatus.IN_STOCK -> 1
            ProductAvailabilityStatus.OUT_OF_STOCK -> 2
            else -> 3
        }
        val r = when (second.availabilityStatus) {
            ProductAvailabilityStatus.IN_STOCK -> 1
            ProductAvailabilityStatus.OUT_OF_STOCK -> 2
            else -> 3
        }
        return compareValues(l, r)
    }
}
