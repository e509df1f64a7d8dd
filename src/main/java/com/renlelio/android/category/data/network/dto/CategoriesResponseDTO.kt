package com.renlelio.android.category.data.network.dto

import com.google.gson.annotations.SerializedName as JsonField

/**
 * The "child" key fills categories; every string defaults to empty rather than null.
 */
data class CategoriesResponseDTO(
    @JsonField("child")
    val categories: List<CategoryDTO> = listOf(),

    @JsonField("type")
    val type: String = "",

    @JsonField("name")
    val name: String = "",

    @JsonField("images")
    val image: ImageDTO? = null,

    @JsonField("id")
    val id: String = ""
)
