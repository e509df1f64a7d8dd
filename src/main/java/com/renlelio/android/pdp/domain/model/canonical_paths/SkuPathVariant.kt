/*
 * Pairs one SKU id with its canonical path and supplies skuId through Variant.
 */
package com.renlelio.android.pdp.domain.model.canonical_paths

import com.google.gson.annotations.SerializedName
import com.renlelio.android.pdp.domain.model.base.Variant

data class SkuPathVariant(
    @SerializedName("canonicalPath")
    val canonicalPath: String,
    @SerializedName("skuId")
    override val skuId: String
) : Variant
