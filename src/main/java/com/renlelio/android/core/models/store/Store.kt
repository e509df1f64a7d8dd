package com.renlelio.android.core.models.store

import com.google.gson.annotations.SerializedName as JsonField
import android.os.Parcel
import android.os.Parcelable
import db.ItemTypeSource

data class Store(
    @field:JsonField("storeId")
    val storeId: String = "",

    @field:JsonField("Name")
    val name: String?,

    @field:JsonField("Distance")
    val distance: Double = 0.0,

    @field:JsonField("StoreOpeningWeeks")
    val storeOpeningWeeks: StoreOpeningWeeks?,

    @field:JsonField("Location")
    val location: Location,

    @field:JsonField("NumberOfStoreOpeningWeeks")
    val numberOfStoreOpeningWeeks: String?,

    @field:JsonField("Address1")
    val address1: String?,

    @field:JsonField("Address2")
    val address2: String?,

    @field:JsonField("Address3")
    val address3: String?,

    @field:JsonField("Address4")
    val address4: String?,

    @field:JsonField("Address5")
    val address5: String?,

    @field:JsonField("PhoneNumber")
    val phoneNumber: String?,

    @field:JsonField("ShopImageUrl")
    val shopImageUrl: String?,

    @field:JsonField("ShopLocationImageUrl")
    val shopLocationImageUrl: String?,

    @field:JsonField("branchID")
    val branchID: String?,

    @field:JsonField("StoreDepartmentsURL")
    val storeDepartmentsURL: String?,

) : Parcelable, ItemTypeSource {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Store> = object : Parcelable.Creator<Store> {
            // Reads fields in exactly the order writeToParcel writes them, so reordering either
            // side shifts every later value. storeId is always written non-null, which the !!
            // relies on, and a nonzero int means an opening-weeks record follows.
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
         * Sorts by distance in ascending order. If either distance is NaN, both tests fail and the
         * pair counts as equal.
         */
        val storeDistanceComparator = Comparator<Store> { lhs: Store, rhs: Store ->
            when {
                lhs.distance > rhs.distance -> 1
                lhs.distance < rhs.distance -> -1
                else -> 0
            }
        }

        /**
         * Null names compare as empty, so they sort before any named store. The comparison is
         * case-sensitive, so "Z" comes before "a".
         */
        val storeNameComparator = Comparator<Store> { lhs: Store, rhs: Store ->
            (lhs.name ?: "").compareTo(rhs.name ?: "")
        }
    }

    /**
     * Empty when there are no opening weeks or no regionName, never null.
     */
    val days: List<Day>
        get() = storeOpeningWeeks?.regionName?.days ?: emptyList()

    override fun describeContents(): Int {
        return 0
    }

    /**
     * This field order is the wire format that CREATOR reads, so keep both in step.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(storeId)
        writeString(name)
        writeDouble(distance)
        // Presence flag for the optional opening weeks
        if (storeOpeningWeeks != null) {
            writeInt(1)
            storeOpeningWeeks.writeToParcel(this, flags)
        } else {
            writeInt(0)
        }
        // location is non-null and written without a presence flag, so CREATOR always reads it.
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
