/*
 * Gson model for the root of a category tree, whose JSON "child" array becomes categories, each a
 * recursive CategoryDTO, next to type, name, image and id.
 */
package com.renlelio.android.category.data.network.dto

import com.google.gson.annotations.SerializedName

data class CategoriesResponseDTO(
    @SerializedName("child")
    val categories: List<CategoryDTO> = listOf(),

    @SerializedName("type")
    val type: String = "",

    @SerializedName("name")
    val name: String = "",

    @SerializedName("images")
    val image: ImageDTO? = null,

    @SerializedName("id")
    val id: String = ""
)
