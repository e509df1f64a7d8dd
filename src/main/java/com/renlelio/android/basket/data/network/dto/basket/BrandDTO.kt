/*
 * Gson-mapped brand holding a name and a logo string, both non-null.
 */
package com.renlelio.android.basket.data.network.dto.basket

import com.google.gson.annotations.SerializedName

data class BrandDTO(
    @SerializedName("name")
    val name: String,
    @SerializedName("logo")
    val logo: String,
)
