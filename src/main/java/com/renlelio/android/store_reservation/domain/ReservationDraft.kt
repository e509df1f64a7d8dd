/*
 * Mutable holder for a reservation in progress. Product, quantities, customer details, IDs and
 * locale start as null, zero or empty, and every field can be reassigned later.
 */
package com.renlelio.android.store_reservation.domain

import com.renlelio.android.core.models.store_reservation.CustomerDetails
import com.renlelio.android.core.models.store_reservation.ProductDetails
import com.renlelio.android.core.models.store_reservation.ProductInfo

class ReservationDraft(
    var productInfo: ProductInfo? = null,
    var productDetails: ProductDetails? = null,
    var quantity: Int = 0,
    var reservedQuantity: Int = 0,
    var customerDetails: CustomerDetails? = null,
    var reservationId: String = "",
    var storeCode: String = "",
    var locale: String = ""
)
