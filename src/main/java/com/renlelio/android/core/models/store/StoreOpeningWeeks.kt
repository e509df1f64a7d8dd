/*
 * Wraps one optional StoreOpeningWeek, read by Gson from the "StoreOpeningWeek" key, so it can
 * pass through an Android Parcel. writeToParcel and CREATOR must mirror each other: a leading int
 * flag tells the reader whether the nested object follows.
 */
package com.renlelio.android.core.models.store

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

data class StoreOpeningWeeks(
    @SerializedName("StoreOpeningWeek")
    var regionName: StoreOpeningWeek? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A 0 flag tells createFromParcel to skip the nested read. If the two sides disagree,
        // every later read from the parcel is misaligned.
        if (regionName == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            regionName!!.writeToParcel(dest, flags)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<StoreOpeningWeeks> = object : Parcelable.Creator<StoreOpeningWeeks> {
            override fun createFromParcel(source: Parcel): StoreOpeningWeeks {
                return StoreOpeningWeeks(
                    if (source.readInt() == 0) null else StoreOpeningWeek.CREATOR.createFromParcel(source)
                )
            }

            override fun newArray(size: Int): Array<StoreOpeningWeeks?> {
                return arrayOfNulls(size)
            }
        }
    }
}
