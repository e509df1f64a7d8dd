package com.renlelio.android.plp_new.data.network.dto

import com.google.gson.annotations.SerializedName as b_2

/**
 * Display pricing information with formatted strings
 */
data class DisplayingPriceDto(
    @field:b_2("historicPrice")
    private val historicPrice: String?,
    @field:b_2("historicPriceAccessibility")
    private val historicPriceAccessibility: String?,
    @field:b_2("isReduced")
    private val isReduced: Boolean,
    @field:b_2("nowPrice")
    private val nowPrice: String,
    @field:b_2("nowPriceAccessibility")
    private val nowPriceAccessibility: String
) {
    /**
     * Only the historic price pair is nullable; the now price always has both strings.
     */
    fun getHistoricPrice(): String? = historicPrice
    fun getHistoricPriceAccessibility(): String? = historicPriceAccessibility
    /**
     * Reduced status is a separate flag, not derived by comparing prices.
     */
    fun isReduced(): Boolean = isReduced
    fun getNowPrice(): String = nowPrice
    fun getNowPriceAccessibility(): String = nowPriceAccessibility
}
