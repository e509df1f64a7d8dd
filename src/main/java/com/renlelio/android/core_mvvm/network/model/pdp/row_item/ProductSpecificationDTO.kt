/*
 * Gson model of a titled specification row holding a list of named specifications.
 */
package com.renlelio.android.core_mvvm.network.model.pdp.row_item

import com.google.gson.annotations.SerializedName

data class ProductSpecificationDTO(
        @SerializedName("viewTitle")
        val viewTitle: String,
        @SerializedName("specifications")
        val specifications: List<SpecificationDTO>,
)
