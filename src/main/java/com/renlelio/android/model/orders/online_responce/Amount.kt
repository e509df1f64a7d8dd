/*
 * Holds a sum as two Money values, domestic and foreign, both created empty; domestic can be
 * reassigned but foreign cannot from Kotlin.
 */
package com.renlelio.android.model.orders.online_responce

import com.google.gson.annotations.SerializedName

class Amount {
    @SerializedName("domestic")
    var domestic = Money()

    @SerializedName("foreign")
    val foreign = Money()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Amount

        if (domestic != other.domestic) return false
        if (foreign != other.foreign) return false

        return true
    }

    /**
     * Combines the two Money hashes with multiplier 31, using the same fields equals checks, so
     * equal amounts hash alike.
     */
    override fun hashCode(): Int {
        var result = domestic.hashCode()
        result = 31 * result + foreign.hashCode()
        return result
    }
}
