/*
 * Holds a product's promotional texts and an optional custom special offer, read from a JSON
 * object by parse. The text fields come straight from optString. The special offer is parsed into
 * a new NewCustomSpecialOfferGranular only when its key holds an object; otherwise the default
 * instance stays.
 */
package com.renlelio.android.product_common.models

import org.json.JSONObject
import java.io.Serializable

class NewPromoMessages : Serializable {

    var priceMatched: String? = EMPTY
    var offer: String? = EMPTY
    var customPromotionalMessage: String? = EMPTY
    var bundleHeadline: String? = EMPTY
    var returns: String? = EMPTY
    var customSpecialOffer: NewCustomSpecialOfferGranular? = NewCustomSpecialOfferGranular()

    fun parse(promoMessages: JSONObject) {
        var aux: String?
        var jsonAux: JSONObject?

        aux = promoMessages.optString(PRICE_MATCHED)
        if (aux != null) {
            priceMatched = aux
        }
        aux = promoMessages.optString(OFFER)
        if (aux != null) {
            offer = aux
        }
        aux = promoMessages.optString(CUSTOM_PROMOTIONAL_MESSAGE)
        if (aux != null) {
            customPromotionalMessage = aux
        }
        aux = promoMessages.optString(BUNDLE_HEADLINE)
        if (aux != null) {
            bundleHeadline = aux
        }
        // The field returns is read from the key "returns", which is held in the constant
        // RETURNS2.
        aux = promoMessages.optString(RETURNS2)
        if (aux != null) {
            returns = aux
        }
        jsonAux = promoMessages.optJSONObject(CUSTOM_SPECIAL_OFFER)
        if (jsonAux != null) {
            val granular = NewCustomSpecialOfferGranular()
            granular.parse(jsonAux)
            customSpecialOffer = granular
        }
    }

    companion object {
        const val serialVersionUID = -3360182556639464250L
        const val PRICE_MATCHED = "priceMatched"
        const val OFFER = "offer"
        const val CUSTOM_PROMOTIONAL_MESSAGE = "customPromotionalMessage"
        const val BUNDLE_HEADLINE = "bundleHeadline"
        const val CUSTOM_SPECIAL_OFFER = "customSpecialOffer"
        const val RETURNS2 = "returns"
        const val EMPTY = ""
    }
}
