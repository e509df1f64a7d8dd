/*
 * Gson model for one brand entry, with a required label plus optional navigation state and count,
 * both kept as strings.
 */
package com.renlelio.android.category.data.network.dto

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

@Keep
data class BrandDTO(
    @SerializedName("label")
    val label: String,
    @SerializedName("navigationState")
    val navigationState: String? = "",
    @SerializedName("count")
    val count: String? = ""
)
