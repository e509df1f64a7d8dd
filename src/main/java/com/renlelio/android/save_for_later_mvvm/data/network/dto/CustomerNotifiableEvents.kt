/*
 * Gson object of four optional event flags with value equality; each flag may be true, false or
 * absent.
 */
package com.renlelio.android.save_for_later_mvvm.data.network.dto

import com.google.gson.annotations.SerializedName

public class CustomerNotifiableEvents public constructor(
    @SerializedName("newlyInStock")
    private val newlyInStock: Boolean?,
    @SerializedName("backInStock")
    private val backInStock: Boolean?,
    @SerializedName("onPreorderLaunch")
    private val onPreorderLaunch: Boolean?,
    @SerializedName("onRelease")
    private val onRelease: Boolean?
) {

    //region equals

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CustomerNotifiableEvents) return false

        // null and false are different values here, so an absent flag does not equal one sent as
        // false.
        if (newlyInStock != other.newlyInStock) return false
        if (backInStock != other.backInStock) return false
        if (onPreorderLaunch != other.onPreorderLaunch) return false
        if (onRelease != other.onRelease) return false

        return true
    }

    //endregion

    //region hashCode

    override fun hashCode(): Int {
        // Absent flags count as 0, while true and false hash to 1231 and 1237. With only onRelease
        // true the result is 1231, since 31 times a zero result stays zero.
        var result = newlyInStock?.hashCode() ?: 0
        result = 31 * result + (backInStock?.hashCode() ?: 0)
        result = 31 * result + (onPreorderLaunch?.hashCode() ?: 0)
        result = 31 * result + (onRelease?.hashCode() ?: 0)
        return result
    }

    //endregion

    //region toString

    override fun toString(): String {
        return "CustomerNotifiableEvents(" +
                "newlyInStock=$newlyInStock, " +
                "backInStock=$backInStock, " +
                "onPreorderLaunch=$onPreorderLaunch, " +
                "onRelease=$onRelease)"
    }

    //endregion
}
