/*
 * Page settings: an optional InfoHeaderDTO plus nullable allowFiltering and allowSearch flags,
 * with no defaults.
 */
package com.renlelio.android.search.data.remote.dto

import com.google.gson.annotations.SerializedName

data class PageInfoDTO(
    @SerializedName("header")
    val header: InfoHeaderDTO?,
    @SerializedName("allowFiltering")
    val allowFiltering: Boolean?,
    @SerializedName("allowSearch")
    val allowSearch: Boolean?
)
