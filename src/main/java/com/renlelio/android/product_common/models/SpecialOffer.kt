/*
 * Holds the text of a product's special offer plus a nested CustomSpecialOffer. parse fills it
 * from a JSON object. The Parcelable code copies it as four strings followed by the nested offer,
 * which writes itself into the same Parcel.
 */
package com.renlelio.android.product_common.models

import android.os.Parcel
import android.os.Parcelable
import org.json.JSONObject

class SpecialOffer(
    var priceMatched: String = "",
    var offer: String = "",
    var customPromotionalMessage: String = "",
    var bundleHeadline: String = "",
    var customSpecialOffer: CustomSpecialOffer = CustomSpecialOffer()
) :
    Parcelable {

    companion object CREATOR : Parcelable.Creator<SpecialOffer> {
        override fun createFromParcel(parcel: Parcel): SpecialOffer {
            // Reads must follow writeToParcel: four strings, then the nested offer read from where
            // they end.
            return SpecialOffer(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                CustomSpecialOffer.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<SpecialOffer?> {
            return arrayOfNulls(size)
        }

        private const val PRICE_MATCHED = "priceMatched"
        private const val OFFER = "offer"
        private const val CUSTOM_PROMOTIONAL_MESSAGE = "customPromotionalMessage"
        private const val BUNDLE_HEADLINE = "bundleHeadline"
        private const val CUSTOM_SPECIAL_OFFER = "customSpecialOffer"
    }

    fun parse(specialOffer: JSONObject) {
        // optString gives "" when the key is missing, so absent fields end up empty rather than
        // null.
        priceMatched = specialOffer.optString(PRICE_MATCHED)
        offer = specialOffer.optString(OFFER)
        customPromotionalMessage = specialOffer.optString(CUSTOM_PROMOTIONAL_MESSAGE)
        bundleHeadline = specialOffer.optString(BUNDLE_HEADLINE)

        val specialOfferCustomSpecialOffer = specialOffer.optJSONObject(CUSTOM_SPECIAL_OFFER)
        // When customSpecialOffer is absent or not an object, the current value is kept instead of
        // being reset.
        specialOfferCustomSpecialOffer?.let {
            val customSpecialOffer = CustomSpecialOffer()
            customSpecialOffer.parse(it)
            this.customSpecialOffer = customSpecialOffer
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(priceMatched)
        parcel.writeString(offer)
        parcel.writeString(customPromotionalMessage)
        parcel.writeString(bundleHeadline)
        // Written last so it sits after the four strings, where createFromParcel expects it.
        customSpecialOffer.writeToParcel(parcel, flags)
    }
}
