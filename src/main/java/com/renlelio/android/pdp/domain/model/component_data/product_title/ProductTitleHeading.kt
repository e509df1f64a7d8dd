package com.renlelio.android.pdp.domain.model.component_data.product_title

import com.google.gson.annotations.SerializedName as JsonField

import com.renlelio.android.pdp.domain.model.base.LayoutItem

/**
 * Layout item holding only a heading string plus the LayoutItem keys.
 */
data class ProductTitleHeading
(
    @JsonField("heading")
    val heading: String,

    @JsonField("dataType")
    override val dataType: String,

    @JsonField("viewType")
    override val viewType: String
) : LayoutItem
