/*
 * Holds one custom special offer parsed from JSON. parse sets all seven fields from their keys
 * through optString, so a missing key leaves an empty string instead of keeping the earlier value.
 * Only the long description is cleaned as it is read. toString lists each field on its own line,
 * in the same order parse reads them.
 */
package com.renlelio.android.product_common.models

import org.json.JSONObject
import java.io.Serializable

class NewCustomSpecialOfferGranular : Serializable {
    var customSpecialOfferId: String? = EMPTY

    var siteDisplayName: String? = EMPTY

    var imageURL: String? = EMPTY

    var promoImageName: String? = EMPTY

    var longDescription: String? = EMPTY

    var linkURL: String? = EMPTY

    var linkText: String? = EMPTY

    fun parse(specialOffer: JSONObject) {
        // optString turns non-string values into text; for example, a numeric id 42 is stored as
        // "42".
        customSpecialOfferId = specialOffer.optString(CUSTOM_SPECIAL_OFFER_ID)
        siteDisplayName = specialOffer.optString(SITE_DISPLAY_NAME)
        imageURL = specialOffer.optString(IMAGE_URL)
        promoImageName = specialOffer.optString(PROMO_IMAGE_NAME)
        // Only the literal text "&nbsp;" is dropped, with no space put back: "Save&nbsp;20%"
        // becomes "Save20%". Other entities stay as they are.
        longDescription = specialOffer.optString(LONG_DESCRIPTION).replace("&nbsp;", EMPTY)
        linkURL = specialOffer.optString(LINK_URL)
        linkText = specialOffer.optString(LINK_TEXT)
    }

    override fun toString(): String {
        return buildString {
            append("customSpecialOfferId: ").append(customSpecialOfferId).append("\n")
            append("siteDisplayName: ").append(siteDisplayName).append("\n")
            append("imageURL: ").append(imageURL).append("\n")
            append("promoImageName: ").append(promoImageName).append("\n")
            append("longDescription: ").append(longDescription).append("\n")
            append("linkURL: ").append(linkURL).append("\n")
            append("linkText: ").append(linkText).append("\n")
        }
    }

    companion object {

        const val CUSTOM_SPECIAL_OFFER_ID = "customSpecialOfferId"
        const val SITE_DISPLAY_NAME = "siteDisplayName"
        const val IMAGE_URL = "imageURL"
        const val PROMO_IMAGE_NAME = "promoImageName"
        const val LONG_DESCRIPTION = "longDescription"
        const val LINK_URL = "linkURL"
        const val LINK_TEXT = "linkText"
        /**
         * EMPTY is every field's starting value before parse runs, and it is also the replacement
         * text for the stripped entity.
         */
        const val EMPTY = ""

        /**
         * This class implements Serializable, hence we require that this field
         * have a specific name and type.
         */
        const val serialVersionUID = 2390072636334999433L
    }
}
