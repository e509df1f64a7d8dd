package com.renlelio.android.core_mvvm.network.model.pdp.row_item

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Both fields are non-null; specifications may still be an empty list.
 */
data class ProductSpecificationDTO(
        @JsonField("viewTitle")
        val viewTitle: String,
        @JsonField("specifications")
        val specifications: List<SpecificationDTO>,
)
