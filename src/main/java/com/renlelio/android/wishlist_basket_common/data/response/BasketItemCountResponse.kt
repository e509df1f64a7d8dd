/*
 * Gson-mapped holder for a basket id and its total line item quantity; parseSuccess does nothing,
 * so the count stays 0 unless deserialization fills the fields.
 */
package com.renlelio.android.wishlist_basket_common.data.response

import com.google.gson.annotations.SerializedName
import app.response.ResponseParser

public class BasketItemCountResponse : ResponseParser() {
    @SerializedName("basketId")
    private val basketId: String = ""
    @SerializedName("totalLineItemQuantity")
    private var totalLineItemQuantity: Int = 0

    public fun getTotalLineItemQuantity(): Int {
        return this.totalLineItemQuantity
    }

    override fun parseSuccess(input: String?) {
    }
}
