package com.renlelio.android.category.data.network.dto

import com.google.gson.annotations.SerializedName as JsonField

import androidx.annotation.Keep

@Keep
data class BrandDTO(
    @JsonField("label")
    val label: String,
    @JsonField("navigationState")
    val navigationState: String? = "",
    @JsonField("count")
    val count: String? = ""
)
