/*
 * Holds the navigation path that Gson maps from the JSON field navigationPath.
 */
package com.renlelio.android.plp.model

import com.google.gson.annotations.SerializedName

data class Navigation(
    @field:SerializedName("navigationPath")
    val navigationPath: String
)
