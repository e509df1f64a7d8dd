package com.renlelio.android.plp_new.data.network.dto

import com.google.gson.annotations.SerializedName

/**
 * Page information and search settings
 */
data class PageInfoDto(
    @field:SerializedName("allowFiltering")
    private val allowFiltering: Boolean,
    @field:SerializedName("allowSearch")
    private val allowSearch: Boolean
)
