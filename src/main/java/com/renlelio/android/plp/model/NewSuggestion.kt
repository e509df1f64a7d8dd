package com.renlelio.android.plp.model

import db.ItemTypeSource
import com.google.gson.annotations.SerializedName as JsonField

/**
 * Every field is nullable, so a suggestion may carry any subset of name, department and
 * navigation.
 */
data class NewSuggestion(
    @field:JsonField("name")
    val name: String?,
    @field:JsonField("department")
    val department: String?,
    @field:JsonField("navigation")
    val navigation: Navigation?
) : ItemTypeSource {
    /**
     * Returns an empty string when there is no navigation.
     */
    fun getNavigationPath(): String = navigation?.navigationPath ?: ""
}
