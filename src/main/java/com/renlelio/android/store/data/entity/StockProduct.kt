package com.renlelio.android.store.data.entity

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Stock figures for one product. Only available, sellingUnitOfMeasure, display, fixtured and
 * stockStatusMessage can be read from outside.
 */
class StockProduct {
    @JsonField("productId")
    private var productId: String = ""

    @JsonField("productCode")
    private var productCode: String = ""

    /**
     * Starts at -1 rather than 0, so an unset value differs from a real count of zero.
     */
    @JsonField("available")
    var available = -1
        private set

    @JsonField("sellingUnitOfMeasure")
    var sellingUnitOfMeasure: String = ""
        private set

    @JsonField("salesReportingType")
    private var salesReportingType: String = ""

    @JsonField("lastUpdateTimestamp")
    private var lastUpdateTimestamp: String = ""

    @JsonField("queried")
    private var queried = 0

    @JsonField("shopfloor")
    private var shopfloor = 0

    @JsonField("display")
    var display: Int = 0
        private set

    /**
     * Starts at -1, unlike display, which starts at 0.
     */
    @JsonField("fixtured")
    var fixtured = -1
        private set

    @JsonField("stockStatusMessage")
    var stockStatusMessage = ""
        private set

    @JsonField("isApprovedDisplay")
    private var isApprovedDisplay = false

    @JsonField("stockStatusMessageHighlighted")
    private var stockStatusMessageHighlighted = false

    @JsonField("reserve")
    private var reserve = 0

    @JsonField("reservation")
    private var reservation: Reservation? = null

}
