/*
 * Gson object with one optional street-date message; equality, hash and text all rest on that
 * single field.
 */
package com.renlelio.android.save_for_later_mvvm.data.network.dto

import com.google.gson.annotations.SerializedName

public class PreOrder public constructor(
    @SerializedName("streetDateMessage")
    private val streetDateMessage: String?
) {

    //region equals

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PreOrder) return false

        if (streetDateMessage != other.streetDateMessage) return false

        return true
    }

    //endregion

    //region hashCode

    override fun hashCode(): Int {
        // A null message gives 0, the same as for any other instance whose message is null.
        return streetDateMessage?.hashCode() ?: 0
    }

    //endregion

    //region toString

    override fun toString(): String {
        return "PreOrder(" +
                "streetDateMessage=$streetDateMessage)"
    }
    //endregion
}
