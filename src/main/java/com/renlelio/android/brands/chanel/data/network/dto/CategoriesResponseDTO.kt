/*
 * Gson model of one category node, with each property bound to its JSON key through SerializedName
 * and childList holding nested nodes of the same type, so a whole category tree is read in one
 * pass.
 */
package com.renlelio.android.brands.chanel.data.network.dto

import com.google.gson.annotations.SerializedName
import com.renlelio.android.core.models.Crumbs

/**
 * Every parameter has a default, so Kotlin gives the class a no-argument constructor and Gson
 * starts from these values; a key missing from the JSON keeps its empty string, false or empty
 * list.
 */
data class CategoriesResponseDTO(
    @SerializedName("id")
    val id: String = "",

    @SerializedName("shortName")
    val shortName: String = "",

    @SerializedName("name")
    val name: String = "",

    @SerializedName("image")
    val image: String = "",

    @SerializedName("linkFacetId")
    val linkFacetId: String = "",

    @SerializedName("isClickable")
    val isClickable: Boolean = false,

    @SerializedName("isLinked")
    val isLinked: Boolean = false,

    @SerializedName("isBrandPage")
    val isBrandPage: Boolean = false,

    @SerializedName("isTopCategory")
    val isTopCategory: Boolean = false,

    @SerializedName("hasChild")
    val hasChild: Boolean = false,

    @SerializedName("categoryCrumbs")
    val crumbs: List<Crumbs> = emptyList(),

    @SerializedName("child")
    val childList: List<CategoriesResponseDTO> = emptyList(),

    @SerializedName("linkURL")
    val linkURL: String = ""

)
