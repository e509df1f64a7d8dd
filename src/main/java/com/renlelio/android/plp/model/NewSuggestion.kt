/*
 * Gson-mapped suggestion with an optional name, department and nested Navigation.
 * getNavigationPath flattens the nested path, so callers need no null checks on navigation.
 */
package com.renlelio.android.plp.model

import db.ItemTypeSource
import com.google.gson.annotations.SerializedName

data class NewSuggestion(
    @field:SerializedName("name")
    val name: String?,
    @field:SerializedName("department")
    val department: String?,
    @field:SerializedName("navigation")
    val navigation: Navigation?
) : ItemTypeSource {
    /**
     * Returns an empty string when there is no navigation.
     */
    fun getNavigationPath(): String = navigation?.navigationPath ?: ""
}
