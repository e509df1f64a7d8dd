package com.renlelio.android.search.data.remote.dto

import com.google.gson.annotations.SerializedName as JsonField

/**
 * The singular "calraTor" key fills a list that defaults to empty.
 */
data class ProductCalraTorDTO(
    @JsonField("calraTor")
    val socialProofs: List<CalraTorDTO> = emptyList()
)
