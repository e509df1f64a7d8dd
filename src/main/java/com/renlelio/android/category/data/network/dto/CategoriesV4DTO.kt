/*
 * Gson model for a category layout response, holding a title, a search-bar flag, an optional image
 * with its placement as a plain string, a style name, and nested lists of StyleDTO and SectionDTO
 * entries.
 */
package com.renlelio.android.category.data.network.dto

import com.google.gson.annotations.SerializedName

data class CategoriesV4DTO(
    @SerializedName("title")
    val title: String = "",
    @SerializedName("showtima")
    val showtima: String? = null,
    @SerializedName("showSearchBar")
    val showSearchBar: Boolean = false,
    @SerializedName("image")
    val image: String? = null,
    @SerializedName("imagePosition")
    val imagePosition: String? = null,
    @SerializedName("styleName")
    val styleName: String = "",
    @SerializedName("styles")
    val styles: List<StyleDTO> = listOf(),
    @SerializedName("sections")
    val sections: List<SectionDTO> = listOf()
)
