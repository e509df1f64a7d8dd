/*
 * Models a promotional offer. It is filled from a JSON object through parse, or through
 * parseFromCards for the display name alone, and it is passed between Android components as a
 * Parcelable. The Gson SerializedName keys and the keys parse reads use the same constants, so
 * both paths map the same JSON names. Every field defaults to an empty string, and the parcel
 * round trip depends on the fields staying non-null.
 */
package com.renlelio.android.product_common.models

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

import org.json.JSONObject

class CustomSpecialOffer(
    @SerializedName(CUSTOM_SPECIAL_OFFER_ID)
    var customSpecialOfferId: String = "", // ID
    @SerializedName(SITE_DISPLAY_NAME)
    var siteDisplayName: String = "",
    @SerializedName(IMAGE_URL)
    var imageURL: String = "",
    @SerializedName(PROMO_IMAGE_NAME)
    var promoImageName: String = "",
    @SerializedName(LONG_DESCRIPTION)
    private var longDescription: String = "",
    @SerializedName(LINK_URL)
    var linkURL: String = "",
    @SerializedName(LINK_TEXT)
    var linkText: String = ""
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Overwrites every field from the JSON object. optString returns an empty string for a missing
     * key, so an absent key resets its field to empty instead of keeping the earlier value.
     */
    fun parse(specialOffer: JSONObject) {
        customSpecialOfferId = specialOffer.optString(CUSTOM_SPECIAL_OFFER_ID)
        siteDisplayName = specialOffer.optString(SITE_DISPLAY_NAME)
        imageURL = specialOffer.optString(IMAGE_URL)
        promoImageName = specialOffer.optString(PROMO_IMAGE_NAME)
        // Removes the literal "&nbsp;" entity without inserting a space, so "Save&nbsp;20%"
        // becomes "Save20%".
        longDescription = specialOffer.optString(LONG_DESCRIPTION).replace("&nbsp;", "")
        linkURL = specialOffer.optString(LINK_URL)
        linkText = specialOffer.optString(LINK_TEXT)
    }

    /**
     * Changes only the display name and leaves every other field as it was.
     */
    fun parseFromCards(siteDisplayName: String) {
        this.siteDisplayName = siteDisplayName
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(this@CustomSpecialOffer.customSpecialOfferId)
            writeString(this@CustomSpecialOffer.siteDisplayName)
            writeString(this@CustomSpecialOffer.imageURL)
            writeString(this@CustomSpecialOffer.promoImageName)
            writeString(this@CustomSpecialOffer.longDescription)
            writeString(this@CustomSpecialOffer.linkURL)
            writeString(this@CustomSpecialOffer.linkText)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CustomSpecialOffer> =
            object : Parcelable.Creator<CustomSpecialOffer> {
                override fun createFromParcel(parcel: Parcel): CustomSpecialOffer =
                    with(parcel) {
                        CustomSpecialOffer(
                            customSpecialOfferId = readString()!!,
                            siteDisplayName = readString()!!,
                            imageURL = readString()!!,
                            promoImageName = readString()!!,
                            longDescription = readString()!!,
                            linkURL = readString()!!,
                            linkText = readString()!!
                        )
                    }


                override fun newArray(size: Int): Array<CustomSpecialOffer?> = arrayOfNulls(size)
            }

        private const val CUSTOM_SPECIAL_OFFER_ID = "customSpecialOfferId"
        private const val SITE_DISPLAY_NAME = "siteDisplayName"
        private const val IMAGE_URL = "imageURL"
        private const val PROMO_IMAGE_NAME = "promoImageName"
        private const val LONG_DESCRIPTION = "longDescription"
        private const val LINK_URL = "linkURL"
        private const val LINK_TEXT = "linkText"
    }
}
