/*
 * Tracks whether an in-room view is available and its placement type, with value equality over
 * both fields and Parcelable transport. parse sets only the availability flag from a JSON string,
 * so placementType stays at its default or at an earlier value.
 */
package com.renlelio.android.product_common.models

import android.os.Parcel
import android.os.Parcelable

import org.json.JSONObject

class ViewInRoomStatus(var isAvailable: Boolean = false,
                       var placementType: String = "horizontal") : Parcelable {
    companion object {
        private const val VIEW_IN_ROOM_AVAILABLE = "augmentedrealityimageavailable"

        @JvmField
        val CREATOR: Parcelable.Creator<ViewInRoomStatus> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ViewInRoomStatus

        if (isAvailable != other.isAvailable) return false
        if (placementType != other.placementType) return false

        return true
    }

    override fun hashCode(): Int {
        var result = isAvailable.hashCode()
        result = 31 * result + placementType.hashCode()
        return result
    }

    fun parse(objDynamic: JSONObject) {
        val viewInRoomAvailable = objDynamic.optString(VIEW_IN_ROOM_AVAILABLE)
        // The check ignores case, so "YES" or "Yes" give true; a missing key yields an empty
        // string and so gives false.
        isAvailable = viewInRoomAvailable.lowercase() == "yes"
    }

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        // The Boolean is written as int 1 or 0, and createFromParcel treats any nonzero int as
        // true.
        dest.writeInt(if (isAvailable) 1 else 0)
        dest.writeString(placementType)
    }

    class Creator : Parcelable.Creator<ViewInRoomStatus> {
        override fun createFromParcel(parcel: Parcel) =
            ViewInRoomStatus(parcel.readInt() != 0, parcel.readString()!!)

        override fun newArray(size: Int) = arrayOfNulls<ViewInRoomStatus?>(size)
    }
}
