package com.renlelio.android.search.data.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * The singular "calraTor" key fills a list that defaults to empty.
 */
data class ProductCalraTorDTO(
    @SerializedName("calraTor")
    val socialProofs: List<CalraTorDTO> = emptyList()
)
