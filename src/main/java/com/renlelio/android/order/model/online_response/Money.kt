/*
 * Holds a monetary value as a Double plus a currency string, and compares both.
 */
package com.renlelio.android.order.model.online_response

import com.google.gson.annotations.SerializedName

class Money {
    @SerializedName("value") var value: Double = 0.0
    @SerializedName("currency") var currency: String = ""

    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        Money::class.java != other?.javaClass -> false
        // The value must match exactly and the currency by string, so 1.0 in one currency never
        // equals 1.0 in another.
        value != (other as Money).value -> false
        currency != other.currency -> false
        else -> true
    }

    override fun hashCode(): Int {
        var result = value.hashCode()
        result = 31 * result + currency.hashCode()
        return result
    }
}
