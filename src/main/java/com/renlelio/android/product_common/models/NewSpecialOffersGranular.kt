/*
 * Holds a product's special-offer texts and a nested custom offer. parse fills them from a JSON
 * object and toString prints one key: value line per field. Each parse call overwrites the four
 * strings, but it replaces the nested offer only when that key holds a JSON object.
 */
package com.renlelio.android.product_common.models

import java.io.Serializable
import org.json.JSONObject

class NewSpecialOffersGranular : Serializable {

    var priceMatched: String? = EMPTY

    var offer: String? = EMPTY

    var customPromotionalMessage: String? = EMPTY

    var bundleHeadline: String? = EMPTY

    var customSpecialOffer: NewCustomSpecialOfferGranular? = NewCustomSpecialOfferGranular()

    /**
     * optString gives an empty string for a missing key, so each call resets absent text fields
     * instead of keeping earlier values.
     */
    fun parse(specialOffer: JSONObject) {
        specialOffer.optString(PRICE_MATCHED)?.let { priceMatched = it }
        specialOffer.optString(OFFER)?.let { offer = it }
        specialOffer.optString(CUSTOM_PROMOTIONAL_MESSAGE)?.let { customPromotionalMessage = it }
        specialOffer.optString(BUNDLE_HEADLINE)?.let { bundleHeadline = it }
        specialOffer.optJSONObject(CUSTOM_SPECIAL_OFFER)?.let {
            NewCustomSpecialOfferGranular().apply {
                parse(it)
                customSpecialOffer = this
            }
        }
    }

    override fun toString(): String {
        return StringBuilder().apply {
            append("$PRICE_MATCHED: $priceMatched").append("\n")
            append("$OFFER: $offer").append("\n")
            append("$CUSTOM_PROMOTIONAL_MESSAGE: $customPromotionalMessage").append("\n")
            append("$BUNDLE_HEADLINE: $bundleHeadline").append("\n")
            // This line needs customSpecialOffer to be non-null; the !! throws if it was set to
            // null.
            append("$CUSTOM_SPECIAL_OFFER: ${customSpecialOffer!!}").append("\n")
        }.toString()
    }

    companion object {
        const val serialVersionUID = -7477420468697716871L
        const val EMPTY = ""
        const val PRICE_MATCHED = "priceMatched"
        const val OFFER = "offer"
        const val CUSTOM_PROMOTIONAL_MESSAGE = "customPromotionalMessage"
        const val BUNDLE_HEADLINE = "bundleHeadline"
        const val CUSTOM_SPECIAL_OFFER = "customSpecialOffer"
    }

}
