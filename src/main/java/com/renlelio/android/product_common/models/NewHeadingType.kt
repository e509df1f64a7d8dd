/*
 * Holds a heading's image URL, image alt text and title. parse reads it from a JSONObject, and
 * CREATOR reads it from a Parcel, which carries the three strings in that order. Unlike the
 * granular models, it has no toString override.
 */
package com.renlelio.android.product_common.models

import android.os.Parcel
import android.os.Parcelable
import org.json.JSONObject

/**
 * An object representation of a heading type JSON object.
 */
class NewHeadingType(
    var imageUrl: String? = "",
    var imageAlt: String? = "",
    var title: String? = ""
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Overwrites all three fields, substituting an empty string for any key headingType lacks.
     */
    fun parse(headingType: JSONObject) {
        imageUrl = headingType.optString(IMAGE_URL)
        imageAlt = headingType.optString(IMAGE_ALT)
        title = headingType.optString(TITLE)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(imageUrl)
        parcel.writeString(imageAlt)
        parcel.writeString(title)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<NewHeadingType> = object : Parcelable.Creator<NewHeadingType> {
            override fun createFromParcel(parcel: Parcel): NewHeadingType {
                return NewHeadingType(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<NewHeadingType?> {
                return arrayOfNulls(size)
            }
        }


        private const val IMAGE_URL = "imageUrl"
        private const val IMAGE_ALT = "imageAlt"
        private const val TITLE = "title"
    }
}
