/*
 * Holds carrier, tracking number and tracking URL for one consignment, as non-null strings that
 * default to empty.
 */
package com.renlelio.android.order.model.online_response

import com.google.gson.annotations.SerializedName

class ConsignmentTracking {
    @SerializedName("carrierDescription") var carrierDescription: String = ""
    @SerializedName("trackingNumber") var trackingNumber: String = ""
    @SerializedName("trackingUrl") var trackingUrl: String = ""
}
