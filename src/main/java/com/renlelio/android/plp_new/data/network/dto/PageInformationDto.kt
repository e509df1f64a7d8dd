package com.renlelio.android.plp_new.data.network.dto

import com.google.gson.annotations.SerializedName

/**
 * Represents the DTO (Data Transfer Object) for page information.
 *
 * This data class is used to model the data from JSON responses.
 *
 * @property description A brief description of the page.
 * @property heading The heading of the page.
 * @property title The title of the page.
 */
data class PageInformationDto(
    @SerializedName("description")
    val description: String,
    @SerializedName("heading")
    val heading: String,
    @SerializedName("title")
    val title: String
)
