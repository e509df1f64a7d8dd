/*
 * Parcelable basket line used for tracking, which carries its attached services so that totals can
 * count them.
 */
package com.renlelio.android.core.models.basket

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BasketTrackerModel(
    val id: Long,
    val productId: String,
    val price: Double,
    val color: String?,
    val size: String?,
    val services: List<BasketServicesTrackerModel>,
    val quantity: Long,
    val isService: Boolean = false,
) : Parcelable {
    /**
     * Adds the item's own quantity to the quantities of all its services; for example, quantity 2
     * with services of 1 and 3 gives 6.
     */
    fun totalQuantity(): Long = quantity + services.sumOf(BasketServicesTrackerModel::quantity)
}
