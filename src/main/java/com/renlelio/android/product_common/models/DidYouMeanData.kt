/*
 * An immutable pair of a search term and an optional list of alternative suggestions that can be
 * passed through a Parcel.
 */
package com.renlelio.android.product_common.models

import android.os.Parcel
import android.os.Parcelable

data class DidYouMeanData(
        val searchTerm: String,
        val alternativeSearchSuggestions: List<String>?
) : Parcelable {

    override fun describeContents(): Int {

        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {

        dest.writeString(searchTerm)
        // A null list is written as a negative length, which createStringArrayList reads back as
        // null, so the nullable list round-trips intact after the term that precedes it.
        dest.writeStringList(alternativeSearchSuggestions)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<DidYouMeanData> {

            override fun createFromParcel(parcel: Parcel): DidYouMeanData {

                return DidYouMeanData(
                        searchTerm = parcel.readString()!!,
                        alternativeSearchSuggestions = parcel.createStringArrayList())
            }

            override fun newArray(size: Int): Array<DidYouMeanData?> {

                return arrayOfNulls(size)
            }
        }
    }
}
