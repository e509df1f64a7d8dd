package com.renlelio.android.plp.response

import com.google.gson.annotations.SerializedName as JsonField

/**
 * No defaults, so every field must be passed, even as null.
 */
data class PageInformation (
    @field:JsonField("description") val description: String?,
    @field:JsonField("heading") val heading: String?,
    @field:JsonField("title") val title: String?
)
