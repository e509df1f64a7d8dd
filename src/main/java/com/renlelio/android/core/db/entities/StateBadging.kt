/*
 * Holds expiry labels, a signaling color and an optional badging label, filled by Gson from the
 * annotated JSON keys and passed between Android components as a Parcelable. Both enums travel as
 * their constant names and are restored with valueOf, so writeToParcel and the Creator must keep
 * the same field order.
 */
package com.renlelio.android.core.db.entities

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

data class StateBadging(
    @field:SerializedName("expiryAccessibilityLabel")
    val expiryAccessibilityLabel: String = "",
    @field:SerializedName("expiryLabel")
    val expiryLabel: String = "",
    @field:SerializedName("signalingStatus")
    val signalingStatus: VoucherBadgingColor,
    @field:SerializedName("badgingLabel")
    val badgingLabel: VoucherBadgingLabel? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(expiryAccessibilityLabel)
            writeString(expiryLabel)
            writeString(signalingStatus.name)
            // A 1 or 0 flag says whether a label name follows, so the reader knows whether to read
            // one more string.
            badgingLabel?.let {
                writeInt(1)
                writeString(it.name)
            } ?: run {
                writeInt(0)
            }
        }
    }

    class Creator : Parcelable.Creator<StateBadging> {
        /**
         * Reads fields in write order, and throws if a string comes back null or a name matches no
         * enum constant.
         */
        override fun createFromParcel(source: Parcel): StateBadging = StateBadging(
            expiryAccessibilityLabel = source.readString()!!,
            expiryLabel = source.readString()!!,
            signalingStatus = VoucherBadgingColor.valueOf(source.readString()!!),
            badgingLabel = if (source.readInt() == 0) {
                null
            } else {
                VoucherBadgingLabel.valueOf(source.readString()!!)
            }
        )

        override fun newArray(size: Int): Array<StateBadging?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StateBadging> = Creator()
    }

}
