/*
 * Gson model for page settings: an optional header and nullable flags for filtering and search,
 * none with defaults.
 */
package com.renlelio.android.plp.response

import com.google.gson.annotations.SerializedName

data class PageInfo (
    @field:SerializedName("header") val header: InfoHeader?,
    @field:SerializedName("allowFiltering") val allowFiltering: Boolean?,
    @field:SerializedName("allowSearch") val allowSearch: Boolean?
)
