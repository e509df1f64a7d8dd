package com.renlelio.android.store.entity

import com.google.gson.annotations.SerializedName as b_2

class StockProduct {
    /**
     * Starts at NON_VALUE (-1), so a missing count can be told apart from a real zero.
     */
    @b_2("available")
    var available = NON_VALUE

    @b_2("fixtured")
    var fixtured = NON_VALUE

    @b_2("productId")
    var productId = ""

    @b_2("productCode")
    var productCode = ""

    @b_2("sellingUnitOfMeasure")
    var sellingUnitOfMeasure = ""

    @b_2("salesReportingType")
    var salesReportingType = ""

    @b_2("lastUpdateTimestamp")
    var lastUpdateTimestamp = ""

    /**
     * Kotlin would name this setter setApprovedDisplay; JvmName keeps it as setIsApprovedDisplay.
     */
    @b_2("isApprovedDisplay")
    @set:JvmName("setIsApprovedDisplay")
    var isApprovedDisplay = false

    @b_2("stockStatusMessage")
    var stockStatusMessage = ""

    @b_2("stockStatusMessageHighlighted")
    var stockStatusMessageHighlighted = false

    @b_2("queried")
    var queried = 0

    @b_2("display")
    var display = 0

    @b_2("reserve")
    var reserve = 0

    @b_2("shopfloor")
    var shopfloor = 0

    @b_2("reservation")
    var reservation: Reservation? = null

    companion object {
        /**
         * Marks a count that has not been set.
         */
        const val NON_VALUE = -1
        const val SALE_TYPE_FULL = "FULL"
        const val SALE_TYPE_SRO = "SRO"
        const val STOCK_STATUS_MESSAGE = "O in stock"
    }
}
