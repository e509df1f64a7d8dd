/*
 * Holds the five text fields of a buying guide. They are filled either from a JSONObject through
 * parse or from a Parcel through CREATOR, and writeToParcel flattens them back. The Parcel path
 * works only while writeToParcel and createFromParcel handle the fields in the same order: title,
 * image, linkUrl, linkText, longDescription. toString gives one "name: value" line per field.
 */
package com.renlelio.android.product_common.models

import android.os.Parcel
import android.os.Parcelable
import org.json.JSONObject

/**
 * An object representation of a buying guide JSON object.
 */
class NewBuyingGuideGranular(
    var title: String? = "",
    var image: String? = "",
    var linkUrl: String? = "",
    var linkText: String? = "",
    var longDescription: String? = ""
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Overwrites every field, so a reused instance keeps none of its old values. optString yields
     * an empty string for any key the object lacks, so after parsing no field is null.
     */
    fun parse(buyingGuide: JSONObject) {
        title = buyingGuide.optString(TITLE)
        image = buyingGuide.optString(IMAGE)
        linkUrl = buyingGuide.optString(LINK_URL)
        linkText = buyingGuide.optString(LINK_TEXT)
        longDescription = buyingGuide.optString(LONG_DESCRIPTION)
    }

    override fun toString(): String {
        return "title: " + title + "\n" +
                "image: " + image + "\n" +
                "linkUrl: " + linkUrl + "\n" +
                "linkText: " + linkText + "\n" +
                "longDescription: " + longDescription + "\n"
    }

    /**
     * Writes the fields in constructor order because createFromParcel passes the strings back by
     * position. Reordering one side without the other would silently swap values, for example
     * title into image.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(image)
        parcel.writeString(linkUrl)
        parcel.writeString(linkText)
        parcel.writeString(longDescription)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<NewBuyingGuideGranular> = object : Parcelable.Creator<NewBuyingGuideGranular> {
            override fun createFromParcel(parcel: Parcel): NewBuyingGuideGranular {
                return NewBuyingGuideGranular(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<NewBuyingGuideGranular?> {
                return arrayOfNulls(size)
            }
        }

        private const val TITLE = "title"
        private const val IMAGE = "image"
        private const val LINK_URL = "linkUrl"
        private const val LINK_TEXT = "linkText"
        private const val LONG_DESCRIPTION = "longDescription"
    }
}
