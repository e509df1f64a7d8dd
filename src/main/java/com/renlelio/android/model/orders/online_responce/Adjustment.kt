/*
 * Pairs an adjustment type string with an Amount; neither property can be reassigned from Kotlin.
 */
package com.renlelio.android.model.orders.online_responce

import com.google.gson.annotations.SerializedName

class Adjustment {

    @SerializedName("adjustmentType")
    val adjustmentType = ""

    @SerializedName("amount")
    val amount = Amount()

    /**
     * Two adjustments are equal when their type strings match and their amounts are equal through
     * Amount.equals, which in turn compares both Money values.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Adjustment

        if (adjustmentType != other.adjustmentType) return false
        if (amount != other.amount) return false

        return true
    }

    override fun hashCode(): Int {
        var result = adjustmentType.hashCode()
        result = 31 * result + amount.hashCode()
        return result
    }
}
