package com.renlelio.android.model.orders.online_responce

import com.google.gson.annotations.SerializedName as b

/**
 * Fields start as empty strings but accept null; instances compare by identity.
 */
class ConsignmentTracking {
    @b("carrierDescription")
    var carrierDescription: String? = ""

    @b("trackingNumber")
    var trackingNumber: String? = ""

    @b("trackingUrl")
    var trackingUrl: String? = ""
}
