package com.renlelio.android.plp.model

import json.JsonField

/**
 * navigationPath is non-null here; NewSuggestion handles a missing navigation object instead.
 */
internal data class Navigation(
    @field:JsonField("navigationPath")
    val navigationPath: String
)
