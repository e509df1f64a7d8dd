package com.renlelio.android.search.data.remote.dto

import com.google.gson.annotations.SerializedName as JsonField

/**
 * There are no defaults, and each text field may be null when read.
 */
data class PageInformationDTO(
    @JsonField("description")
    val description: String?,
    @JsonField("heading")
    val heading: String?,
    @JsonField("title")
    val title: String?
)
