package com.renlelio.android.brands.chanel.data.network.dto

import com.google.gson.annotations.SerializedName as JsonField
import com.renlelio.android.core.models.Crumbs

/**
 * Every field has a default, so the class can be built with no arguments; childList nests this
 * same type for each lower category level.
 */
data class CategoriesResponseDTO(
    @JsonField("id")
    val id: String = "",

    @JsonField("shortName")
    val shortName: String = "",

    @JsonField("name")
    val name: String = "",

    @JsonField("image")
    val image: String = "",

    @JsonField("linkFacetId")
    val linkFacetId: String = "",

    @JsonField("isClickable")
    val isClickable: Boolean = false,

    @JsonField("isLinked")
    val isLinked: Boolean = false,

    @JsonField("isBrandPage")
    val isBrandPage: Boolean = false,

    @JsonField("isTopCategory")
    val isTopCategory: Boolean = false,

    @JsonField("hasChild")
    val hasChild: Boolean = false,

    @JsonField("categoryCrumbs")
    val crumbs: List<Crumbs> = emptyList(),

    @JsonField("child")
    val childList: List<CategoriesResponseDTO> = emptyList(),

    @JsonField("linkURL")
    val linkURL: String = ""

)
