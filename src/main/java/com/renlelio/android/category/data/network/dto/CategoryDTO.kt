/*
 * Gson model for one category node, carrying ids, a type string, a name, an optional image, a URL,
 * and child nodes of the same type, so trees can nest to any depth.
 */
package com.renlelio.android.category.data.network.dto

import com.google.gson.annotations.SerializedName

data class CategoryDTO(
    @SerializedName("id")
    val id: String = "",
    @SerializedName("linkedId")
    val linkedId: String = "",
    @SerializedName("type")
    val type: String = "",
    @SerializedName("name")
    val name: String = "",
    @SerializedName("child")
    val children: List<CategoryDTO> = listOf(),
    @SerializedName("images")
    val image: ImageDTO? = null,
    @SerializedName("url")
    val url: String = ""
)
