/*
 * Models one reservation request body, each property written under the JSON key in its
 * SerializedName annotation. The three detail objects start as null until the caller sets them,
 * and comment and address default to empty strings.
 */
package com.renlelio.android.core.network.body

import com.google.gson.annotations.SerializedName
import com.renlelio.android.core.models.store_reservation.CustomerDetails
import com.renlelio.android.core.models.store_reservation.ProductDetails
import com.renlelio.android.core.models.store_reservation.StoreDetails

class ReservationRequestDetails {

    @SerializedName("customerDetails")
    var customerDetails: CustomerDetails? = null

    @SerializedName("productDetails")
    var productDetails: ProductDetails? = null

    @SerializedName("storeDetails")
    var storeDetails: StoreDetails? = null

    /**
     * A val with an initializer, so every request carries this same origin value.
     */
    @SerializedName("origin")
    val origin: String = "Android"

    @SerializedName("comment")
    var comment: String = ""

    @SerializedName("address")
    var address: String = ""
}
