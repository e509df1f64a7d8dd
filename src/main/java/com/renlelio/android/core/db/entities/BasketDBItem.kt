/*
 * Holds one basket item with its error count, total price and count.
 */
package com.renlelio.android.core.db.entities

class BasketDBItem {
    var basketErrors: Int = 0

    var basketItem: BasketItem? = null

    var totalPrice: Double = 0.toDouble()

    var totalCount: Int = 0
}
