/*
 * Holds a media URL for one SKU; the JSON key "skuID" maps onto the skuId property that Variant
 * requires.
 */
package com.renlelio.android.pdp.domain.model.component_data.flixMedia

import com.google.gson.annotations.SerializedName

import com.renlelio.android.pdp.domain.model.base.Variant

data class FlixVariant(
    @field:SerializedName("url")
    val url: String,
    @field:SerializedName("skuID")
    override val skuId: String,
) : Variant
