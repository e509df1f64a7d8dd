package com.renlelio.android.pdp.domain.model.component_data.row_item

import com.google.gson.annotations.SerializedName as JsonField

import app.util2.parseDigits

import com.renlelio.android.pdp.domain.model.base.LayoutItem

/**
 * viewType is a var while every other field is a val, so only viewType can be changed after the
 * item is built.
 */
data class RowItem(
    @JsonField("title") val title: String,
    @JsonField("productId") val productId: String,
    @JsonField("averageRating") val averageRating: Double? = null,
    @JsonField("certifiedLevel") val certifiedLevel: String? = null,
    @JsonField("certifiedDetail") val certifiedDetail: String? = null,
    @JsonField("linkLabel") val linkLabel: String? = null,
    @JsonField("body") val body: String? = null,
    @JsonField("header") val header: String? = null,
    @JsonField("linkDestination") val linkDestination: String? = null,
    @JsonField("dataType") override val dataType: String,
    @JsonField("viewType") override var viewType: String
) : LayoutItem {
    /**
     * Not read from JSON: recomputed from the title text on every access, so the count depends
     * wholly on how the title is worded.
     */
    val numberOfReviews: Int
        get() = title.parseDigits()
}
