/*
 * Gson model of one specification name mapped to a list of string values.
 */
package com.renlelio.android.core_mvvm.network.model.pdp.row_item

import com.google.gson.annotations.SerializedName

data class SpecificationDTO(
        @SerializedName("name")
        val name: String,

        @SerializedName("values")
        val values: List<String>
)
