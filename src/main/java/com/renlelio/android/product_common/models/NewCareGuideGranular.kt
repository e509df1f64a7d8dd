/*
 * Carries a care guide's title, image, link URL and link text. parse fills it from a JSONObject,
 * and CREATOR rebuilds it from a Parcel. It mirrors the buying guide model without the long
 * description. Its Parcel format is the four strings in declaration order, which writeToParcel and
 * createFromParcel must keep in step.
 */
package com.renlelio.android.product_common.models

import android.os.Parcel
import android.os.Parcelable
import org.json.JSONObject

class NewCareGuideGranular(
    var title: String? = "",
    var image: String? = "",
    var linkUrl: String? = "",
    var linkText: String? = ""
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Reassigns every field. A key absent from careGuide leaves an empty string rather than the
     * earlier value.
     */
    fun parse(careGuide: JSONObject) {
        title = careGuide.optString(TITLE)
        image = careGuide.optString(IMAGE)
        linkUrl = careGuide.optString(LINK_URL)
        linkText = careGuide.optString(LINK_TEXT)
    }

    override fun toString(): String {
        return "title: " + title + "\n" +
                "image: " + image + "\n" +
                "linkUrl: " + linkUrl + "\n" +
                "linkText: " + linkText + "\n"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(image)
        parcel.writeString(linkUrl)
        parcel.writeString(linkText)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<NewCareGuideGranular> = object : Parcelable.Creator<NewCareGuideGranular> {
            // Reads the four strings by position. A null written for a nullable field comes back
            // as null.
            override fun createFromParcel(parcel: Parcel): NewCareGuideGranular {
                return NewCareGuideGranular(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<NewCareGuideGranular?> {
                return arrayOfNulls(size)
            }
        }

        private const val TITLE = "title"
        private const val IMAGE = "image"
        private const val LINK_URL = "linkUrl"
        private const val LINK_TEXT = "linkText"
    }
}
