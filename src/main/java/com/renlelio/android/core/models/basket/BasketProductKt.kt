/*
 * Derives the per-item quantity cap, where zero means no cap.
 */
@file:JvmName("BasketProductKt")

package com.renlelio.android.core.models.basket

private const val NO_QUANTITY_LIMIT = 0

fun BasketProduct.toQuantityLimit(): Int {
    // Stock 5 and limit 3 give 3; stock 0 and limit 3 give 3.
    val limit = when {
        this.stockLevel != NO_QUANTITY_LIMIT && this.quantityLimit != NO_QUANTITY_LIMIT -> {
            kotlin.math.min(this.stockLevel, this.quantityLimit)
        }
        this.stockLevel != NO_QUANTITY_LIMIT -> {
            this.stockLevel
        }
        else -> {
            this.quantityLimit
        }
    }
    return limit
}
