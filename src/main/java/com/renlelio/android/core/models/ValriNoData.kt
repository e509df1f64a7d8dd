/*
 * Carries banner type strings, a cache timestamp that defaults to creation time and a subscription
 * flag, and is made Parcelable by hand.
 */
package com.renlelio.android.core.models

import android.os.Parcel
import android.os.Parcelable

data class ValriNoData(
    val valriNoBannerTypes: List<String>?,
    val lastCache: Long = System.currentTimeMillis(),
    val isSubscribed: Boolean = false
) : Parcelable {

    /**
     * True only when the list exists and contains BANNER_TYPE, so a null list gives false; it is
     * derived at construction, so it is not parcelled but recomputed on rebuild.
     */
    val isFLBannerVisible = valriNoBannerTypes?.contains(BANNER_TYPE) ?: false

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeStringList(valriNoBannerTypes)
        dest.writeLong(lastCache)
        dest.writeInt(if (isSubscribed) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        const val BANNER_TYPE = "passedDueDate"

        @JvmField
        val CREATOR: Parcelable.Creator<ValriNoData> = object : Parcelable.Creator<ValriNoData> {
            override fun createFromParcel(parcel: Parcel): ValriNoData {
                // Reads fields in the order writeToParcel wrote them: the string list, the long,
                // then the flag stored as 1 or 0.
                return ValriNoData(
                    parcel.createStringArrayList(),
                    parcel.readLong(),
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<ValriNoData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
