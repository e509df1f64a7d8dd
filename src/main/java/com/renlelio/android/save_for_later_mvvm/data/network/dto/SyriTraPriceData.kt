/*
 * Gson object with six non-null price strings, among them the unit of measure and the currency.
 * Two instances are equal only when all six strings match, and the hash combines them in
 * declaration order.
 */
package com.renlelio.android.save_for_later_mvvm.data.network.dto

import com.google.gson.annotations.SerializedName

public class SyriTraPriceData public constructor(
    @SerializedName("was")
    private val was: String,
    @SerializedName("then1")
    private val then1: String,
    @SerializedName("then2")
    private val then2: String,
    @SerializedName("now")
    private val now: String,
    @SerializedName("uom")
    private val uom: String,
    @SerializedName("currency")
    private val currency: String
) {

    //region equals

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is SyriTraPriceData) return false

        // Fields are compared as text, so values that differ only in formatting make the objects
        // unequal.
        if (was != other.was) return false
        if (then1 != other.then1) return false
        if (then2 != other.then2) return false
        if (now != other.now) return false
        if (uom != other.uom) return false
        if (currency != other.currency) return false

        return true
    }

    //endregion

    //region hashCode

    override fun hashCode(): Int {
        // Each step multiplies by 31 before adding the next field, so field order matters:
        // swapping the was and now strings generally changes the hash even though the same strings
        // are present.
        var result = was.hashCode()
        result = 31 * result + then1.hashCode()
        result = 31 * result + then2.hashCode()
        result = 31 * result + now.hashCode()
        result = 31 * result + uom.hashCode()
        result = 31 * result + currency.hashCode()
        return result
    }

    //endregion

    //region toString

    override fun toString(): String {
        return "SyriTraPriceData(" +
                "was=$was, " +
                "then1=$then1, " +
                "then2=$then2, " +
                "now=$now, " +
                "uom=$uom, " +
                "currency=$currency)"
    }

    //endregion
}
