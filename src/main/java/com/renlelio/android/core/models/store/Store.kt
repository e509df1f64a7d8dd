/*
 * Represents a store record that Gson builds from JSON keys, and makes it Parcelable so it can be
 * passed between Android components. writeToParcel writes the fields in a fixed order, and
 * CREATOR.createFromParcel reads them back in exactly that order, so the two must always change
 * together. The optional opening weeks are preceded by an int presence flag, while location is
 * always written. The companion also supplies comparators for sorting by distance or by name, and
 * days exposes the opening days, or an empty list when none are present.
 */
package com.renlelio.android.core.models.store

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable
import db.ItemTypeSource

data class Store(
    @field:SerializedName("storeId")
    val storeId: String = "",

    @field:SerializedName("Name")
    val name: String?,

    @field:SerializedName("Distance")
    val distance: Double = 0.0,

    @field:SerializedName("StoreOpeningWeeks")
    val storeOpeningWeeks: StoreOpeningWeeks?,

    @field:SerializedName("Location")
    val location: Location,

    @field:SerializedName("NumberOfStoreOpeningWeeks")
    val numberOfStoreOpeningWeeks: String?,

    @field:SerializedName("Address1")
    val address1: String?,

    @field:SerializedName("Address2")
    val address2: String?,

    @field:SerializedName("Address3")
    val address3: String?,

    @field:SerializedName("Address4")
    val address4: String?,

    @field:SerializedName("Address5")
    val address5: String?,

    @field:SerializedName("PhoneNumber")
    val phoneNumber: String?,

    @field:SerializedName("ShopImageUrl")
    val shopImageUrl: String?,

    @field:SerializedName("ShopLocationImageUrl")
    val shopLocationImageUrl: String?,

    @field:SerializedName("branchID")
    val branchID: String?,

    @field:SerializedName("StoreDepartmentsURL")
    val storeDepartmentsURL: String?,

) : Parcelable, ItemTypeSource {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Store> = object : Parcelable.Creator<Store> {
            // Reads in exactly the order writeToParcel writes. The !! on storeId throws if a null
            // string was written first; writeToParcel always writes the non-null storeId there.
            override fun createFromParcel(source: Parcel): Store {
                return Store(
                    source.readString()!!,
                    source.readString(),
                    source.readDouble(),
                    if (source.readInt() != 0) StoreOpeningWeeks.CREATOR.createFromParcel(source) else null,
                    Location.CREATOR.createFromParcel(source),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString()
                )
            }

            override fun newArray(size: Int): Array<Store?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Sorts by ascending distance, so 1.2 comes before 3.5 and equal distances return 0. A NaN
         * distance is neither greater nor less than anything, so it compares equal to every store.
         */
        val storeDistanceComparator = Comparator<Store> { lhs: Store, rhs: Store ->
            when {
                lhs.distance > rhs.distance -> 1
                lhs.distance < rhs.distance -> -1
                else -> 0
            }
        }

        /**
         * A null name is treated as an empty string, so stores without a name sort first.
         * String.compareTo is case-sensitive, so "Zeta" sorts before "alpha".
         */
        val storeNameComparator = Comparator<Store> { lhs: Store, rhs: Store ->
            (lhs.name ?: "").compareTo(rhs.name ?: "")
        }
    }

    /**
     * Returns an empty list when either the opening weeks or their regionName is null.
     */
    val days: List<Day>
        get() = storeOpeningWeeks?.regionName?.days ?: emptyList()

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Any field added, removed or reordered here must be mirrored in createFromParcel, or every
     * later read is shifted.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(storeId)
        writeString(name)
        writeDouble(distance)
        // Presence flag for the optional opening weeks
        if (storeOpeningWeeks != null) {
            // A 1 tells the reader to parse StoreOpeningWeeks next; the 0 below makes the reader
            // yield null without consuming any more data.
            writeInt(1)
            storeOpeningWeeks.writeToParcel(this, flags)
        } else {
            writeInt(0)
        }
        // Location is non-null, so it is written with no flag and read back unconditionally.
        location.writeToParcel(this, flags)
        writeString(numberOfStoreOpeningWeeks)
        writeString(address1)
        writeString(address2)
        writeString(address3)
        writeString(address4)
        writeString(address5)
        writeString(phoneNumber)
        writeString(shopImageUrl)
        writeString(shopLocationImageUrl)
        writeString(branchID)
        writeString(storeDepartmentsURL)
    }
}
