package com.renlelio.android.core.network.body

import com.google.gson.annotations.SerializedName as JsonField
import com.renlelio.android.core.models.store_reservation.CustomerDetails
import com.renlelio.android.core.models.store_reservation.ProductDetails
import com.renlelio.android.core.models.store_reservation.StoreDetails

class ReservationRequestDetails {

    @JsonField("customerDetails")
    var customerDetails: CustomerDetails? = null

    @JsonField("productDetails")
    var productDetails: ProductDetails? = null

    @JsonField("storeDetails")
    var storeDetails: StoreDetails? = null

    /**
     * origin is a val, so callers cannot change it; comment and address default to empty strings
     * rather than null.
     */
    @JsonField("origin")
    val origin: String = "Android"

    @JsonField("comment")
    var comment: String = ""

    @JsonField("address")
    var address: String = ""
}
