package com.renlelio.android.pdp.domain.model.component_data.preorder_information

import com.google.gson.annotations.SerializedName as JsonField

import com.renlelio.android.pdp.domain.model.base.LayoutItem

/**
 * Product-level messages sit in product, and per-variant details sit in variants under String
 * keys.
 */
data class PreOrderInformation(
        override @JsonField("dataType") val dataType: String,
        override @JsonField("viewType") val viewType: String,
        @JsonField("product") val product: PreOrderInformationProduct,
        @JsonField("variants") val variants: Map<String, PreOrderInformationVariant>
) : LayoutItem
