/*
 * Pre-order layout item that pairs one product-level record with a map of per-variant records.
 */
package com.renlelio.android.pdp.domain.model.component_data.preorder_information

import com.google.gson.annotations.SerializedName

import com.renlelio.android.pdp.domain.model.base.LayoutItem

/**
 * Gson takes the keys of the variants map straight from the property names of the JSON object.
 */
data class PreOrderInformation(
        override @SerializedName("dataType") val dataType: String,
        override @SerializedName("viewType") val viewType: String,
        @SerializedName("product") val product: PreOrderInformationProduct,
        @SerializedName("variants") val variants: Map<String, PreOrderInformationVariant>
) : LayoutItem
