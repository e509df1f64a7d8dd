/*
 * Stores one browse session's type, keyword and title history, either as a Parcel or through Java
 * serialization. writeToParcel writes three values: the browse type's value string, the keyword,
 * and the history list. The Parcel constructor reads them back in that same order, and CREATOR
 * routes unparcelling to that constructor. Any change to one side must be matched on the other.
 */
package com.renlelio.android.model

import android.os.Parcel
import android.os.Parcelable

import com.renlelio.android.browse.BrowseType

import java.io.Serializable

/**
 * Holds the [BrowseType], keyword and browse title history; can be passed as a Parcelable or Serializable.
 */
class AnalyticsData() : Serializable, Parcelable {
    var browseType: BrowseType? = null

    var keyword: String? = null

    var browseTitleHistory: ArrayList<String>? = null

    /**
     * The reads mirror writeToParcel; a history list written as null reads back as null.
     */
    constructor(parcel: Parcel) : this() {
        // Always consume the browse type entry so the following fields stay aligned
        val browseTypeValue = parcel.readString()
        browseType?.value = browseTypeValue
        keyword = parcel.readString()
        browseTitleHistory = parcel.createStringArrayList()
    }

    /**
     * Starts with an empty keyword and an empty history list rather than nulls.
     */
    constructor(browseType: BrowseType) : this() {
        this.browseType = browseType
        keyword = ""
        browseTitleHistory = ArrayList()
    }

    companion object {
        /**
         * As a const in the companion, this becomes a static field on the outer class, so
         * serialized forms stay compatible while the value is unchanged.
         */
        const val serialVersionUID = 3662188611536365433L

        @JvmField
        val CREATOR: Parcelable.Creator<AnalyticsData> = object : Parcelable.Creator<AnalyticsData> {

            override fun createFromParcel(parcel: Parcel): AnalyticsData {
                return AnalyticsData(parcel)
            }

            override fun newArray(size: Int): Array<AnalyticsData?> {
                return arrayOfNulls(size)
            }

        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(browseType?.value)
        parcel.writeString(keyword)
        parcel.writeStringList(browseTitleHistory)
    }

    override fun describeContents(): Int {
        return 0
    }
}
