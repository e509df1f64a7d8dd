/*
 * Holds one week of opening days and makes it Parcelable. writeToParcel writes the id, the title,
 * a day count, and then each Day in order. CREATOR reads the same sequence back and uses the count
 * to rebuild the list.
 */
package com.renlelio.android.core.models.store

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

data class StoreOpeningWeek(
    @field:SerializedName("weekId")
    var weekId: String = "",

    @field:SerializedName("weekTitle")
    var weekTitle: String = "",

    @field:SerializedName("Day")
    var days: List<Day> = emptyList(),

): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(weekId)
        writeString(weekTitle)
        // Size prefix followed by each day
        writeInt(days.size)
        for (day in days) {
            // Each Day writes itself inline. Day's writer and its CREATOR must consume the same
            // bytes, or the following days are misread.
            day.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StoreOpeningWeek> =
            object : Parcelable.Creator<StoreOpeningWeek> {
                override fun createFromParcel(source: Parcel): StoreOpeningWeek {
                    // Both strings are non-null on the write side, so the !! only fails on a
                    // parcel written some other way.
                    val weekId = source.readString()!!
                    val weekTitle = source.readString()!!
                    // The count drives the loop, so 3 reads three Day records and 0 yields an
                    // empty list. The ArrayList is presized to that count.
                    val size = source.readInt()
                    val days = ArrayList<Day>(size)
                    for (i in 0 until size) {
                        days.add(Day.CREATOR.createFromParcel(source))
                    }
                    return StoreOpeningWeek(
                        weekId,
                        weekTitle,
                        days
                    )
                }

                override fun newArray(size: Int): Array<StoreOpeningWeek?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
