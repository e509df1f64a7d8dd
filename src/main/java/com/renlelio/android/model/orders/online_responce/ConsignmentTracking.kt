/*
 * Carries a carrier name, tracking number and tracking link for one consignment, each kept as a
 * string that defaults to empty.
 */
package com.renlelio.android.model.orders.online_responce

import com.google.gson.annotations.SerializedName

class ConsignmentTracking {
    @SerializedName("carrierDescription")
    var carrierDescription: String? = ""

    @SerializedName("trackingNumber")
    var trackingNumber: String? = ""

    @SerializedName("trackingUrl")
    var trackingUrl: String? = ""
}
