/*
 * Describes one price adjustment, a type string and its Amount, read by Gson and compared by
 * value.
 */
package com.renlelio.android.order.model.online_response

import com.google.gson.annotations.SerializedName

class Adjustment {

    /**
     * Both fields are val, so Kotlin code cannot reassign them, and their values come only from
     * parsing.
     */
    @SerializedName("adjustmentType") val adjustmentType: String = ""
    @SerializedName("amount") val amount: Amount = Amount()

    override fun equals(other: Any?): Boolean  = when {
        this === other -> true
        Adjustment::class.java != other?.javaClass -> false
        adjustmentType != (other as Adjustment).adjustmentType -> false
        amount != other.amount -> false
        else -> true
    }

    override fun hashCode(): Int {
        var result = adjustmentType.hashCode()
        result = 31 * result + amount.hashCode()
        return result
    }
}
