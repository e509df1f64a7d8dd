/*
 * Gson model of a unit's adjustments, with equality and hashing based on that list alone.
 */
package com.renlelio.android.order.model.online_response

import com.google.gson.annotations.SerializedName

class Unit {

    @SerializedName("adjustments") var adjustments: List<Adjustment> = listOf()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The runtime classes must match exactly, so null, other types and any subclass are never
        // equal to this unit.
        if (javaClass != other?.javaClass) return false

        other as Unit

        if (adjustments != other.adjustments) return false

        return true
    }

    /**
     * Matches equals, so units with equal adjustment lists share a hash code.
     */
    override fun hashCode(): Int {
        return adjustments.hashCode()
    }
}
