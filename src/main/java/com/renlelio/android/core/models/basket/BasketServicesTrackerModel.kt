/*
 * Parcelable record of one service's quantity, SKU and price, nested inside basket tracking items.
 */
package com.renlelio.android.core.models.basket

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BasketServicesTrackerModel(
    val quantity: Long,
    val sku: String,
    val price: Double,
) : Parcelable
