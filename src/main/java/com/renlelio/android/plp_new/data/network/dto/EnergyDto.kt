/*
 * Holds energy-efficiency data read by Gson: a buying guide URL, an optional information sheet and
 * label, an optional nested RatingDto and a rating accessibility text, each returned unchanged by
 * its getter.
 */
package com.renlelio.android.plp_new.data.network.dto

import com.google.gson.annotations.SerializedName

/**
 * Energy efficiency information
 */
data class EnergyDto(
    @field:SerializedName("buyingGuideURL")
    private val buyingGuideURL: String,
    @field:SerializedName("informationSheet")
    private val informationSheet: String?,
    @field:SerializedName("label")
    private val label: String?,
    @field:SerializedName("rating")
    private val rating: RatingDto?,
    @field:SerializedName("ratingAccessibility")
    private val ratingAccessibility: String
) {
    fun getBuyingGuideURL(): String = buyingGuideURL
    fun getInformationSheet(): String? = informationSheet
    fun getLabel(): String? = label
    /**
     * Returns null when the rating is absent or null in the JSON.
     */
    fun getRating(): RatingDto? = rating
    fun getRatingAccessibility(): String = ratingAccessibility
}
