/*
 * Holds a product's promotional texts and special offer, filled either from a keyed JSON object
 * through parse or from a positional JSON array through parseFromCards. The SerializedName
 * annotations give Gson the same key names that parse reads, and Parcelize lets the object pass
 * between Android components.
 */
package com.renlelio.android.product_common.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import org.json.JSONArray
import org.json.JSONObject
import com.google.gson.annotations.SerializedName

@Parcelize
class PromoMessages(
        @SerializedName("priceMatched") var priceMatched: String = "",
        @SerializedName("offer") var offer: String = "",
        @SerializedName("customPromotionalMessage") var customPromotionalMessage: String = "",
        @SerializedName("bundleHeadline") var bundleHeadline: String = "",
        @SerializedName("returns") var returns: String = "",
        @SerializedName("customSpecialOffer") var customSpecialOffer: CustomSpecialOffer = CustomSpecialOffer()
) : Parcelable {
    private companion object {
        private const val PRICE_MATCHED = "priceMatched"
        private const val OFFER = "offer"
        private const val CUSTOM_PROMOTIONAL_MESSAGE = "customPromotionalMessage"
        private const val BUNDLE_HEADLINE = "bundleHeadline"
        private const val RETURNS2 = "returns"
        private const val CUSTOM_SPECIAL_OFFER = "customSpecialOffer"
    }

    /**
     * An index past the end returns an empty string instead of throwing, so a two-element array
     * leaves every later field empty; any element, string or not, is stored in its string form.
     */
    private fun messageAtIndex(index: Int, promoMessages: JSONArray): String {
        return if (index < promoMessages.length()) {
            promoMessages.get(index).toString()
        } else {
            ""
        }
    }

    /**
     * The string fields reset to empty when their key is absent, but customSpecialOffer keeps its
     * previous value unless the key holds a JSON object.
     */
    fun parse(promoMessages: JSONObject) {
        priceMatched = promoMessages.optString(PRICE_MATCHED)
        offer = promoMessages.optString(OFFER)
        customPromotionalMessage = promoMessages.optString(CUSTOM_PROMOTIONAL_MESSAGE)
        bundleHeadline = promoMessages.optString(BUNDLE_HEADLINE)
        returns = promoMessages.optString(RETURNS2)
        val jo = promoMessages.optJSONObject(CUSTOM_SPECIAL_OFFER)
        if (jo != null) {
            val item = CustomSpecialOffer()
            item.parse(jo)
            customSpecialOffer = item
        }
    }

    /**
     * Positions 0 to 3 fill the four text fields and position 4 feeds the special offer; returns
     * is never set here, so it keeps any earlier value.
     */
    fun parseFromCards(promoMessages: JSONArray) {
        priceMatched = messageAtIndex(0, promoMessages)
        offer = messageAtIndex(1, promoMessages)
        customPromotionalMessage = messageAtIndex(2, promoMessages)
        bundleHeadline = messageAtIndex(3, promoMessages)
        customSpecialOffer = CustomSpecialOffer().apply {
            parseFromCards(messageAtIndex(4, promoMessages))
        }
    }

}
