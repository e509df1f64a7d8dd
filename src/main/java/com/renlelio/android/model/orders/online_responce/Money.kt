/*
 * Holds a numeric value and a currency string, defaulting to 0.0 and empty.
 */
package com.renlelio.android.model.orders.online_responce

import com.google.gson.annotations.SerializedName

class Money {
    @SerializedName("value")
    var value = 0.0

    @SerializedName("currency")
    var currency = ""

    /**
     * Two Money values are equal only when the Double values are numerically equal and the
     * currency strings match; for example, 5.0 GBP and 5.0 EUR differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Money

        if (value != other.value) return false
        if (currency != other.currency) return false

        return true
    }

    override fun hashCode(): Int {
        var result = value.hashCode()
        result = 31 * result + currency.hashCode()
        return result
    }
}
