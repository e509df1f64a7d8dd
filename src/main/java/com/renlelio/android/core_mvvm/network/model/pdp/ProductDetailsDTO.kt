package com.renlelio.android.core_mvvm.network.model.pdp

import com.google.gson.annotations.SerializedName as JsonField

/**
 * layout rows stay untyped maps; isWebOnly is nullable despite defaulting false.
 */
data class ProductDetailsDTO(
        @JsonField("analytic")
        val analytic: Map<String, String>,

        @JsonField("layout")
        val layout: List<Map<String, Any>>,

        @JsonField("isWebOnly")
        val isWebOnly: Boolean? = false,
)
