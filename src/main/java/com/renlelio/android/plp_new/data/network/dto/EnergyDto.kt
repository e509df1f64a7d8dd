package com.renlelio.android.plp_new.data.network.dto

import com.google.gson.annotations.SerializedName as b_2

/**
 * Energy efficiency information
 */
data class EnergyDto(
    @field:b_2("buyingGuideURL")
    private val buyingGuideURL: String,
    @field:b_2("informationSheet")
    private val informationSheet: String?,
    @field:b_2("label")
    private val label: String?,
    @field:b_2("rating")
    private val rating: RatingDto?,
    @field:b_2("ratingAccessibility")
    private val ratingAccessibility: String
) {
    /**
     * Buying guide URL and rating accessibility text are non-null; information sheet, label and
     * rating may be null.
     */
    fun getBuyingGuideURL(): String = buyingGuideURL
    fun getInformationSheet(): String? = informationSheet
    fun getLabel(): String? = label
    fun getRating(): RatingDto? = rating
    fun getRatingAccessibility(): String = ratingAccessibility
}
