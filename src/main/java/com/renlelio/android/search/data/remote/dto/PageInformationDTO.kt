/*
 * Page text read from JSON: description, heading and title strings, each nullable with no default.
 */
package com.renlelio.android.search.data.remote.dto

import com.google.gson.annotations.SerializedName

data class PageInformationDTO(
    @SerializedName("description")
    val description: String?,
    @SerializedName("heading")
    val heading: String?,
    @SerializedName("title")
    val title: String?
)
