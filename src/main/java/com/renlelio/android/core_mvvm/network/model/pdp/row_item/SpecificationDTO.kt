package com.renlelio.android.core_mvvm.network.model.pdp.row_item

import com.google.gson.annotations.SerializedName as JsonField

/**
 * One name can carry several values, kept in list order.
 */
data class SpecificationDTO(
        @JsonField("name")
        val name: String,

        @JsonField("values")
        val values: List<String>
)
