/*
 * Per-product stock figures for a store as Gson reads them; some JSON keys differ from the field
 * names, such as fixtured for fixture and shopfloor for shopFloor.
 */
package com.renlelio.android.core_mvvm.network.model.store_stock

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin adds a no-argument constructor and keys missing from
 * the JSON keep these values; available and fixture start at -1, unlike the counts that start at
 * zero.
 */
data class StockProduct(
    @SerializedName("available")
    val available: Int = -1,
    @SerializedName("reserve")
    val reserve: Int = 0,
    @SerializedName("display")
    val display: Int = 0,
    @SerializedName("queried")
    val queried: Int = 0,
    @SerializedName("fixtured")
    val fixture: Int = -1,

    @SerializedName("productId")
    val productId: String = "",
    @SerializedName("productCode")
    val productCode: String = "",
    @SerializedName("sellingUnitOfMeasure")
    val sellingUnitOfMeasure: String = "",

    @SerializedName("stockStatusMessageHighlighted")
    val stockStatusMessageHighlighted: Boolean = false,
    @SerializedName("salesReportingType")
    val salesReportingType: String = "",
    @SerializedName("isApprovedDisplay")
    val isApprovedDisplay: Boolean = false,

    @SerializedName("shopfloor")
    val shopFloor: Int = 0,
    @SerializedName("lastUpdateTimestamp")
    val lastUpdateTimestamp: String = "",
    @SerializedName("stockStatusMessage")
    val stockStatusMessage: String = "",
    @SerializedName("reservation")
    val reservation: Reservation? = null
)
