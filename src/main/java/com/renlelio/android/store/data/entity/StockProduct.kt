/*
 * Gson-mapped stock record for one product. Fields are filled from the matching JSON names, and
 * only available, sellingUnitOfMeasure, display, fixtured and stockStatusMessage can be read from
 * outside.
 */
package com.renlelio.android.store.data.entity

import com.google.gson.annotations.SerializedName

class StockProduct {
    @SerializedName("productId")
    private var productId: String = ""

    @SerializedName("productCode")
    private var productCode: String = ""

    /**
     * The -1 default remains when the JSON has no available key, so an absent count reads as -1
     * rather than 0.
     */
    @SerializedName("available")
    var available = -1
        private set

    @SerializedName("sellingUnitOfMeasure")
    var sellingUnitOfMeasure: String = ""
        private set

    @SerializedName("salesReportingType")
    private var salesReportingType: String = ""

    @SerializedName("lastUpdateTimestamp")
    private var lastUpdateTimestamp: String = ""

    @SerializedName("queried")
    private var queried = 0

    @SerializedName("shopfloor")
    private var shopfloor = 0

    @SerializedName("display")
    var display: Int = 0
        private set

    /**
     * Like available, it keeps -1 when the key is absent.
     */
    @SerializedName("fixtured")
    var fixtured = -1
        private set

    @SerializedName("stockStatusMessage")
    var stockStatusMessage = ""
        private set

    @SerializedName("isApprovedDisplay")
    private var isApprovedDisplay = false

    @SerializedName("stockStatusMessageHighlighted")
    private var stockStatusMessageHighlighted = false

    @SerializedName("reserve")
    private var reserve = 0

    @SerializedName("reservation")
    private var reservation: Reservation? = null

}
