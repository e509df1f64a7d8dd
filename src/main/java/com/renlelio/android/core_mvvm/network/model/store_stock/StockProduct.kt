package com.renlelio.android.core_mvvm.network.model.store_stock

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Available and fixture default to -1 while the other counts default to 0, so an unset value stays
 * distinct from zero stock. Fixture reads the JSON key "fixtured"; shopFloor reads "shopfloor".
 */
data class StockProduct(
    @JsonField("available")
    val available: Int = -1,
    @JsonField("reserve")
    val reserve: Int = 0,
    @JsonField("display")
    val display: Int = 0,
    @JsonField("queried")
    val queried: Int = 0,
    @JsonField("fixtured")
    val fixture: Int = -1,

    @JsonField("productId")
    val productId: String = "",
    @JsonField("productCode")
    val productCode: String = "",
    @JsonField("sellingUnitOfMeasure")
    val sellingUnitOfMeasure: String = "",

    @JsonField("stockStatusMessageHighlighted")
    val stockStatusMessageHighlighted: Boolean = false,
    @JsonField("salesReportingType")
    val salesReportingType: String = "",
    @JsonField("isApprovedDisplay")
    val isApprovedDisplay: Boolean = false,

    @JsonField("shopfloor")
    val shopFloor: Int = 0,
    @JsonField("lastUpdateTimestamp")
    val lastUpdateTimestamp: String = "",
    @JsonField("stockStatusMessage")
    val stockStatusMessage: String = "",
    @JsonField("reservation")
    val reservation: Reservation? = null
)
