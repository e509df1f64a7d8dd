/*
 * Holds the adjustments applied to a unit, and bases both equality and hash solely on that list.
 */
package com.renlelio.android.model.orders.online_responce

import com.google.gson.annotations.SerializedName

class Unit {
    @SerializedName("adjustments")
    var adjustments: List<Adjustment> = listOf()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing javaClass rather than using is rejects subclasses, which keeps equals
        // symmetric.
        if (javaClass != other?.javaClass) return false

        other as Unit

        if (adjustments != other.adjustments) return false

        return true
    }

    override fun hashCode(): Int {
        return adjustments.hashCode()
    }
}
