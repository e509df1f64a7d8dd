package com.renlelio.android.search.data.remote.dto

import com.google.gson.annotations.SerializedName as JsonField

/**
 * There are no defaults, so all three values must be passed, null allowed.
 */
data class PageInfoDTO(
    @JsonField("header")
    val header: InfoHeaderDTO?,
    @JsonField("allowFiltering")
    val allowFiltering: Boolean?,
    @JsonField("allowSearch")
    val allowSearch: Boolean?
)
