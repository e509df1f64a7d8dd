/*
 * Carries a filter name, category name, nVal and title as a Parcelable value that can be passed
 * between Android components. writeToParcel and the nested Creator must keep the same field order.
 * Equality needs the same runtime class and equal values in all four fields.
 */
package com.renlelio.android.product_common.models

import android.os.Parcel
import android.os.Parcelable

data class FilterAndCategory(var filterName: String = "",
                             var categoryName: String = "",
                             var nVal : String = "",
                             var title : String = ""): Parcelable {

    /**
     * Returns early on the same instance, then compares the four strings and stops at the first
     * one that differs.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (FilterAndCategory::class.java != other?.javaClass) return false

        other as FilterAndCategory

        if (filterName != other.filterName) return false
        if (categoryName != other.categoryName) return false
        if (nVal != other.nVal) return false
        if (title != other.title) return false

        return true
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(filterName)
        parcel.writeString(categoryName)
        parcel.writeString(nVal)
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<FilterAndCategory> {
        override fun createFromParcel(parcel: Parcel): FilterAndCategory {
            // All four fields are strings, so reading them out of writeToParcel's order would swap
            // their values silently instead of failing.
            return FilterAndCategory(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<FilterAndCategory?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FilterAndCategory> = Creator()
    }

}
