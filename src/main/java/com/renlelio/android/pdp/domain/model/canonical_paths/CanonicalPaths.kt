/*
 * Gson-mapped layout item holding one product-level path plus a list of per-SKU canonical paths.
 * Each list entry carries the skuId that the Variant interface requires.
 */
package com.renlelio.android.pdp.domain.model.canonical_paths

import com.google.gson.annotations.SerializedName
import com.renlelio.android.pdp.domain.model.base.LayoutItem
import com.renlelio.android.pdp.domain.model.base.VariantController

data class CanonicalPaths(
    @SerializedName("skuPaths")
    val skuPaths: List<SkuPathVariant>,
    @SerializedName("productPath")
    val productPath: String,
    @SerializedName("dataType")
    override val dataType: String,
    @SerializedName("viewType")
    override val viewType: String
) : VariantController<SkuPathVariant>(), LayoutItem
