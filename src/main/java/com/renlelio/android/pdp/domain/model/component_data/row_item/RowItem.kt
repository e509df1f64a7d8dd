/*
 * Describes one row entry of a layout, deserialized by Gson from JSON whose keys are fixed by each
 * @SerializedName, and acts as a LayoutItem through its dataType and viewType values.
 */
package com.renlelio.android.pdp.domain.model.component_data.row_item

import com.google.gson.annotations.SerializedName

import app.util2.parseDigits

import com.renlelio.android.pdp.domain.model.base.LayoutItem

/**
 * Only title, productId, dataType and viewType are declared non-null, and viewType is a var,
 * unlike dataType.
 */
data class RowItem(
    @SerializedName("title") val title: String,
    @SerializedName("productId") val productId: String,
    @SerializedName("averageRating") val averageRating: Double? = null,
    @SerializedName("certifiedLevel") val certifiedLevel: String? = null,
    @SerializedName("certifiedDetail") val certifiedDetail: String? = null,
    @SerializedName("linkLabel") val linkLabel: String? = null,
    @SerializedName("body") val body: String? = null,
    @SerializedName("header") val header: String? = null,
    @SerializedName("linkDestination") val linkDestination: String? = null,
    @SerializedName("dataType") override val dataType: String,
    @SerializedName("viewType") override var viewType: String
) : LayoutItem {
    /**
     * This is a getter with no backing field, so Gson never fills it; it re-runs parseDigits on
     * title at every access.
     */
    val numberOfReviews: Int
        get() = title.parseDigits()
}
