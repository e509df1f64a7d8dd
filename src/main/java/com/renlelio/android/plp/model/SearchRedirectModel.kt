/*
 * Gson-mapped redirect with a url, a type and an optional analyticTag, made Parcelable by hand.
 * writeToParcel writes the three strings in a fixed order, and CREATOR reads them back in that
 * same order, so the two must change together.
 */
package com.renlelio.android.plp.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SearchRedirectModel(
        @field:SerializedName("url")
        val url: String,
        @field:SerializedName("type")
        val type: String,
        @field:SerializedName("analyticTag")
        val analyticTag: String?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(url)
        writeString(type)
        writeString(analyticTag)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchRedirectModel> = object : Parcelable.Creator<SearchRedirectModel> {
            // The !! on url and type throws if the parcel held null for either of them;
            // analyticTag may come back null.
            override fun createFromParcel(parcel: Parcel): SearchRedirectModel = SearchRedirectModel(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString())

            override fun newArray(size: Int): Array<SearchRedirectModel?> = arrayOfNulls(size)
        }
    }
}
