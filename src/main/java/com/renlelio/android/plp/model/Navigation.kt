package com.renlelio.android.plp.model

import com.google.gson.annotations.SerializedName as JsonField

/**
 * navigationPath is non-null here; NewSuggestion handles a missing navigation object instead.
 */
data class Navigation(
    @field:JsonField("navigationPath")
    val navigationPath: String
)
