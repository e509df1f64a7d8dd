/*
 * Gson model for a page's description, heading and title text, each nullable with no default.
 */
package com.renlelio.android.plp.response

import com.google.gson.annotations.SerializedName

data class PageInformation (
    @field:SerializedName("description") val description: String?,
    @field:SerializedName("heading") val heading: String?,
    @field:SerializedName("title") val title: String?
)
