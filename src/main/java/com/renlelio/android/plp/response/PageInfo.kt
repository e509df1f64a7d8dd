package com.renlelio.android.plp.response

import com.google.gson.annotations.SerializedName as JsonField

/**
 * No defaults, so every field must be passed, even as null.
 */
data class PageInfo (
    @field:JsonField("header") val header: InfoHeader?,
    @field:JsonField("allowFiltering") val allowFiltering: Boolean?,
    @field:JsonField("allowSearch") val allowSearch: Boolean?
)
