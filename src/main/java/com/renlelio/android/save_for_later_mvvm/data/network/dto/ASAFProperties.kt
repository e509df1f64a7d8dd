/*
 * Gson body fragment holding the two optional product attributes, compared, hashed and printed by
 * value.
 */
package com.renlelio.android.save_for_later_mvvm.data.network.dto

import com.google.gson.annotations.SerializedName

public class ASAFProperties public constructor(
    @SerializedName("fabricSku")
    private var fabricSku: String?,
    @SerializedName("legType")
    private var legType: String?
) {

    //region equals

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ASAFProperties) return false

        if (fabricSku != other.fabricSku) return false
        if (legType != other.legType) return false

        return true
    }

    //endregion

    //region hashCode

    override fun hashCode(): Int {
        // A null field counts as 0, so an instance with both fields null hashes to 0; equal
        // instances hash alike because both methods use the same two fields.
        var result = fabricSku?.hashCode() ?: 0
        result = 31 * result + (legType?.hashCode() ?: 0)
        return result
    }

    //endregion

    //region toString

    override fun toString(): String {
        return "ASAFProperties(" +
                "fabricSku=$fabricSku, " +
                "legType=$legType)"
    }

    //endregion
}
