/*
 * Holds one product's stock record, filled by Gson from the JSON keys named in each
 * SerializedName. It carries availability and shelf counts, status text and an optional nested
 * Reservation.
 */
package com.renlelio.android.store.entity

import com.google.gson.annotations.SerializedName

class StockProduct {
    /**
     * Defaults to NON_VALUE (-1) instead of 0, so "no value" stays distinct from a real zero
     * count.
     */
    @SerializedName("available")
    var available = NON_VALUE

    @SerializedName("fixtured")
    var fixtured = NON_VALUE

    @SerializedName("productId")
    var productId = ""

    @SerializedName("productCode")
    var productCode = ""

    @SerializedName("sellingUnitOfMeasure")
    var sellingUnitOfMeasure = ""

    @SerializedName("salesReportingType")
    var salesReportingType = ""

    @SerializedName("lastUpdateTimestamp")
    var lastUpdateTimestamp = ""

    @SerializedName("isApprovedDisplay")
    @set:JvmName("setIsApprovedDisplay")
    var isApprovedDisplay = false

    @SerializedName("stockStatusMessage")
    var stockStatusMessage = ""

    @SerializedName("stockStatusMessageHighlighted")
    var stockStatusMessageHighlighted = false

    @SerializedName("queried")
    var queried = 0

    @SerializedName("display")
    var display = 0

    @SerializedName("reserve")
    var reserve = 0

    @SerializedName("shopfloor")
    var shopfloor = 0

    @SerializedName("reservation")
    var reservation: Reservation? = null

    /**
     * Shared constants; NON_VALUE is the sentinel default for available and fixtured.
     */
    companion object {
        const val NON_VALUE = -1
        const val SALE_TYPE_FULL = "FULL"
        const val SALE_TYPE_SRO = "SRO"
        const val STOCK_STATUS_MESSAGE = "O in stock"
    }
}
