package com.renlelio.android.category.data.network.dto

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Recursive: "child" nests further CategoryDTOs, so the tree depth follows the payload.
 */
data class CategoryDTO(
    @JsonField("id")
    val id: String = "",
    @JsonField("linkedId")
    val linkedId: String = "",
    @JsonField("type")
    val type: String = "",
    @JsonField("name")
    val name: String = "",
    @JsonField("child")
    val children: List<CategoryDTO> = listOf(),
    @JsonField("images")
    val image: ImageDTO? = null,
    @JsonField("url")
    val url: String = ""
)
