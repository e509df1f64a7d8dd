/*
 * One entry of FennoTia's variants list, built by Gson from JSON and implementing Variant through
 * skuId.
 */
package com.renlelio.android.pdp.domain.model.component_data.fennoTia

import com.renlelio.android.pdp.domain.model.base.Variant
import com.google.gson.annotations.SerializedName

/**
 * Only ratingValue and skuId are non-null; skuId reads the JSON key skuID.
 */
data class FennoTiaVariant(
    @field:SerializedName("isLegacy")
    val isLegacy: Boolean?,
    @field:SerializedName("ratingValue")
    val ratingValue: String,
    @field:SerializedName("ratingLabel")
    val ratingLabel: String?,
    @field:SerializedName("informationSheet")
    val informationSheet: String?,
    @field:SerializedName("buyingGuide")
    val buyingGuide: String?,
    @field:SerializedName("skuID")
    override val skuId: String
) : Variant
