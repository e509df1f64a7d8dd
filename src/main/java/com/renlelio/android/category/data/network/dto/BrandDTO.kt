package com.renlelio.android.category.data.network.dto

import T6.JsonField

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
