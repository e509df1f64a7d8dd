package com.renlelio.android.category.data.network.dto

import com.google.gson.annotations.SerializedName as JsonField

/**
 * showtima and imagePosition stay raw nullable strings; lists default empty and showSearchBar
 * defaults to false.
 */
data class CategoriesV4DTO(
    @JsonField("title")
    val title: String = "",
    @JsonField("showtima")
    val showtima: String? = null,
    @JsonField("showSearchBar")
    val showSearchBar: Boolean = false,
    @JsonField("image")
    val image: String? = null,
    @JsonField("imagePosition")
    val imagePosition: String? = null,
    @JsonField("styleName")
    val styleName: String = "",
    @JsonField("styles")
    val styles: List<StyleDTO> = listOf(),
    @JsonField("sections")
    val sections: List<SectionDTO> = listOf()
)
