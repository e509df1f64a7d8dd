/*
 * Gson-mapped heading component for the layout, holding a single heading string.
 */
package com.renlelio.android.pdp.domain.model.component_data.product_title

import com.google.gson.annotations.SerializedName

import com.renlelio.android.pdp.domain.model.base.LayoutItem

/**
 * Shares dataType and viewType with ProductTitleData but carries only the heading text, with no
 * brand flags.
 */
data class ProductTitleHeading
(
    @SerializedName("heading")
    val heading: String,

    @SerializedName("dataType")
    override val dataType: String,

    @SerializedName("viewType")
    override val viewType: String
) : LayoutItem
