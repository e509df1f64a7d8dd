/*
 * Describes a featured article: title, image, link, long description and a PDF URL. parse fills it
 * from a JSONObject, and CREATOR restores it from a Parcel. The six nullable strings travel
 * through the Parcel in declaration order, and writeToParcel and createFromParcel must agree on
 * that order. toString prints one labelled line per field, ending with a newline.
 */
package com.renlelio.android.product_common.models

import android.os.Parcel
import android.os.Parcelable
import org.json.JSONObject

class NewFeaturedArticleGranular(
    var title: String? = "",
    var image: String? = "",
    var linkUrl: String? = "",
    var linkText: String? = "",
    var longDescription: String? = "",
    var pdfUrl: String? = ""
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Replaces all six fields. Keys missing from article become empty strings, so after parsing a
     * caller can test pdfUrl for emptiness rather than for null.
     */
    fun parse(article: JSONObject) {
        title = article.optString(TITLE)
        image = article.optString(IMAGE)
        linkUrl = article.optString(LINK_URL)
        linkText = article.optString(LINK_TEXT)
        longDescription = article.optString(LONG_DESCRIPTION)
        pdfUrl = article.optString(PDF_URL)
    }

    override fun toString(): String {
        return "title: " + title + "\n" +
                "image: " + image + "\n" +
                "linkUrl: " + linkUrl + "\n" +
                "linkText: " + linkText + "\n" +
                "longDescription: " + longDescription + "\n" +
                "pdfUrl: " + pdfUrl + "\n"
    }

    /**
     * This order is the contract with createFromParcel: title, image, linkUrl, linkText,
     * longDescription, pdfUrl.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(image)
        parcel.writeString(linkUrl)
        parcel.writeString(linkText)
        parcel.writeString(longDescription)
        parcel.writeString(pdfUrl)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<NewFeaturedArticleGranular> = object : Parcelable.Creator<NewFeaturedArticleGranular> {
            override fun createFromParcel(parcel: Parcel): NewFeaturedArticleGranular {
                return NewFeaturedArticleGranular(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            // Returns a null-filled array of the requested size, as the Parcelable.Creator
            // contract expects for typed array creation.
            override fun newArray(size: Int): Array<NewFeaturedArticleGranular?> {
                return arrayOfNulls(size)
            }
        }

        private const val TITLE = "title"
        private const val IMAGE = "image"
        private const val LINK_URL = "linkUrl"
        private const val LINK_TEXT = "linkText"
        private const val LONG_DESCRIPTION = "longDescription"
        private const val PDF_URL = "pdfUrl"
    }
}
