/*
 * Carries an order id, its subtotal, its basket items and its qualification strings as one
 * Serializable value; every field except subtotal may be null.
 */
package com.renlelio.android.model

import com.renlelio.android.core.db.entities.BasketItem
import java.io.Serializable
import java.util.ArrayList

/**
 * POJO for basket item data.
 */
class BasketItemApiGee(
    var orderId: String?,
    var subtotal: Double,
    var commerceItems: ArrayList<BasketItem>?,
    var qualifications: ArrayList<String>?
) : Serializable {

    companion object {
        private const val serialVersionUID = -8420572494327958143L
    }
}
