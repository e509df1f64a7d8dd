package com.renlelio.android.pdp.domain.model.component_data.fennoTia

import com.renlelio.android.pdp.domain.model.base.Variant
import com.google.gson.annotations.SerializedName as JsonField

/**
 * The JSON key is "skuID" while the property is skuId; only ratingValue and skuId are non-null.
 */
data class FennoTiaVariant(
    @field:JsonField("isLegacy")
    val isLegacy: Boolean?,
    @field:JsonField("ratingValue")
    val ratingValue: String,
    @field:JsonField("ratingLabel")
    val ratingLabel: String?,
    @field:JsonField("informationSheet")
    val informationSheet: String?,
    @field:JsonField("buyingGuide")
    val buyingGuide: String?,
    @field:JsonField("skuID")
    override val skuId: String
) : Variant
