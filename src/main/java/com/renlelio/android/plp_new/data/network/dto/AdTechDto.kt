package com.renlelio.android.plp_new.data.network.dto

import com.google.gson.annotations.SerializedName

/**
 * AdTech information holding the ads
 */
data class AdTechDto(
    @field:SerializedName("ads")
    private val ads: List<Any>
)
