/*
 * Carries how a product was reached and its keyword, and parcels both for passing between
 * components.
 */
package com.renlelio.android.core.analytics

import android.os.Parcel
import android.os.Parcelable

data class AnalyticsData(val browseType: AnalyticsBrowseType, val keyword: String) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The browse type name goes first and the keyword second, read back in that order; a null or
     * unknown name throws on read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(browseType.name)
        dest.writeString(keyword)
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Parcelable needs.
     */
    companion object CREATOR : Parcelable.Creator<AnalyticsData> {
        override fun createFromParcel(parcel: Parcel): AnalyticsData {
            return AnalyticsData(
                    AnalyticsBrowseType.valueOf(
                            parcel.readString()!!
                    ),
                    parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<AnalyticsData?> {
            return arrayOfNulls(size)
        }
    }
}
