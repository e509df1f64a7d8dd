/*
 * Gson object with one optional message, compared, hashed and printed by that message alone.
 */
package com.renlelio.android.save_for_later_mvvm.data.network.dto

import com.google.gson.annotations.SerializedName

public class FutureAvailability public constructor(
    @SerializedName("availableToOrderFromMessage")
    private val availableToOrderFromMessage: String?
) {

    //region equals

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FutureAvailability) return false

        if (availableToOrderFromMessage != other.availableToOrderFromMessage) return false

        return true
    }

    //endregion

    //region hashCode

    override fun hashCode(): Int {
        // A missing message hashes to 0, which matches equals, where two missing messages are
        // equal.
        return availableToOrderFromMessage?.hashCode() ?: 0
    }

    //endregion

    //region toString

    override fun toString(): String {
        return "FutureAvailability(" +
                "availableToOrderFromMessage=$availableToOrderFromMessage)"
    }

    //endregion
}
