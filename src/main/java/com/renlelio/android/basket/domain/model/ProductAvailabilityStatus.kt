/*
 * Availability states a basket product can report, ranked by the comparator.
 */
package com.renlelio.android.basket.domain.model

enum class ProductAvailabilityStatus {
    IN_STOCK,
    OUT_OF_STOCK,
    DISCOUNTED,
    DISCONTINUED,
    STOCK_LEVEL_DECREASED
}
