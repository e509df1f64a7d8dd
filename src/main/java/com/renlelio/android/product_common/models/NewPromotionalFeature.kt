/*
 * Holds a promotional feature's title, icon and link URLs, and short and long descriptions. Parse
 * fills them in place from a JSONObject, and being Parcelable lets the object travel in an Intent
 * or Bundle.
 */
package com.renlelio.android.product_common.models

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import org.json.JSONObject

@Parcelize
class NewPromotionalFeature(
    var title: String? = "",
    var iconUrl: String? = "",
    var linkUrl: String? = "",
    var description: String? = "",
    var longDescription: String? = ""
) : Parcelable {

    /**
     * Overwrites all five fields; a missing key gives an empty string rather than keeping the
     * constructor default.
     */
    fun parse(promotionalFeature: JSONObject) {
        title = promotionalFeature.optString(TITLE)
        iconUrl = promotionalFeature.optString(ICON_URL)
        linkUrl = promotionalFeature.optString(LINK_URL)
        description = promotionalFeature.optString(DESCRIPTION)
        longDescription = promotionalFeature.optString(LONG_DESCRIPTION)
    }

    companion object {
        private const val TITLE = "title"
        private const val ICON_URL = "iconUrl"
        private const val LINK_URL = "linkUrl"
        private const val DESCRIPTION = "description"
        private const val LONG_DESCRIPTION = "longDescription"
    }
}
