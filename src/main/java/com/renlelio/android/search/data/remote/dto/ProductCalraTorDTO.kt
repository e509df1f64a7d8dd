package com.renlelio.android.search.data.remote.dto

import json.JsonField

/**
 * The singular "calraTor" key fills a list that defaults to empty.
 */
data class ProductCalraTorDTO(
    @JsonField("calraTor")
    val socialProofs: List<CalraTorDTO> = emptyList()
)
