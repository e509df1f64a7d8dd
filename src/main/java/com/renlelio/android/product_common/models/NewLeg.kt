/*
 * Holds a leg's name and image URL, filled from JSON by parse and passed between Android
 * components as a Parcelable. writeToParcel and CREATOR must handle the two strings in the same
 * order, name then imageUrl.
 */
package com.renlelio.android.product_common.models

import android.os.Parcel
import android.os.Parcelable
import org.json.JSONObject

class NewLeg(
    var name: String? = "",
    var imageUrl: String? = ""
) : Parcelable {

    /**
     * Overwrites both fields; a key missing from the JSON gives an empty string rather than null.
     */
    fun parse(leg: JSONObject) {
        name = leg.optString(NAME)
        imageUrl = leg.optString(IMAGE_URL)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(name)
            writeString(imageUrl)
        }
    }

    companion object {

        private const val NAME = "name"
        private const val IMAGE_URL = "imageUrl"

        @JvmField
        val CREATOR = object : Parcelable.Creator<NewLeg> {
            override fun createFromParcel(parcel: Parcel): NewLeg {
                return NewLeg(parcel.readString(), parcel.readString())
            }

            override fun newArray(size: Int): Array<NewLeg?> {
                return arrayOfNulls(size)
            }
        }
    }

}
