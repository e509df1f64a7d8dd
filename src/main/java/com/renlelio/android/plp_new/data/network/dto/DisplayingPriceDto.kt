/*
 * Holds prices as already formatted strings read by Gson, each paired with an accessibility text.
 * The current price and its text are non-null; the historic pair is nullable.
 */
package com.renlelio.android.plp_new.data.network.dto

import com.google.gson.annotations.SerializedName

/**
 * Display pricing information with formatted strings
 */
data class DisplayingPriceDto(
    @field:SerializedName("historicPrice")
    private val historicPrice: String?,
    @field:SerializedName("historicPriceAccessibility")
    private val historicPriceAccessibility: String?,
    @field:SerializedName("isReduced")
    private val isReduced: Boolean,
    @field:SerializedName("nowPrice")
    private val nowPrice: String,
    @field:SerializedName("nowPriceAccessibility")
    private val nowPriceAccessibility: String
) {
    fun getHistoricPrice(): String? = historicPrice
    fun getHistoricPriceAccessibility(): String? = historicPriceAccessibility
    /**
     * isReduced comes straight from the JSON and is not derived from whether historicPrice is
     * present.
     */
    fun isReduced(): Boolean = isReduced
    fun getNowPrice(): String = nowPrice
    fun getNowPriceAccessibility(): String = nowPriceAccessibility
}
