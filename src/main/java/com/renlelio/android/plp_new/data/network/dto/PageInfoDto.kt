package com.renlelio.android.plp_new.data.network.dto

import com.google.gson.annotations.SerializedName as b_2

/**
 * Page information and search settings
 */
data class PageInfoDto(
    @field:b_2("allowFiltering")
    private val allowFiltering: Boolean,
    @field:b_2("allowSearch")
    private val allowSearch: Boolean
)
