/*
 * Gson-mapped config with category id, redirect path and search terms; absent JSON keys keep empty
 * defaults.
 */
package com.renlelio.android.core.appconfig.data.model

import com.google.gson.annotations.SerializedName

data class DiorSettings(
    @SerializedName("categoryId")
    val categoryId: String = "",

    @SerializedName("redirectPath")
    val redirectPath: String = "",

    @SerializedName("searchTerms")
    val searchTerms: List<String> = listOf()
)
