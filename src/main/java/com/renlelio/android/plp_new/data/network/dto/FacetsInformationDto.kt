package com.renlelio.android.plp_new.data.network.dto

import com.google.gson.annotations.SerializedName as b_2

/**
 * Facets Information object
 */
data class FacetsInformationDto(
    @field:b_2("isFiltered")
    private val isFiltered: Boolean,
    @field:b_2("isFilteredByBrand")
    private val isFilteredByBrand: Boolean
)
