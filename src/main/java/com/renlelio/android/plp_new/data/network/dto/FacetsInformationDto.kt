package com.renlelio.android.plp_new.data.network.dto

import com.google.gson.annotations.SerializedName

/**
 * Facets Information object
 */
data class FacetsInformationDto(
    @field:SerializedName("isFiltered")
    private val isFiltered: Boolean,
    @field:SerializedName("isFilteredByBrand")
    private val isFilteredByBrand: Boolean
)
