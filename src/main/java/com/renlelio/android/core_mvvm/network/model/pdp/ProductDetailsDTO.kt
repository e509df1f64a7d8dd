/*
 * Gson model of product details: string analytics pairs, a layout of loosely typed row maps, and a
 * web-only flag.
 */
package com.renlelio.android.core_mvvm.network.model.pdp

import com.google.gson.annotations.SerializedName

data class ProductDetailsDTO(
        @SerializedName("analytic")
        val analytic: Map<String, String>,

        @SerializedName("layout")
        val layout: List<Map<String, Any>>,

        @SerializedName("isWebOnly")
        val isWebOnly: Boolean? = false,
)
