package com.renlelio.android.plp_new.data.network.dto

import com.google.gson.annotations.SerializedName as b_2

/**
 * AdTech information holding the ads
 */
data class AdTechDto(
    @field:b_2("ads")
    private val ads: List<Any>
)
