package com.renlelio.android.order.model.online_response

import com.google.gson.annotations.SerializedName as b_2

/**
 * All three fields are non-null and default to empty strings.
 */
class ConsignmentTracking {
    @b_2("carrierDescription") var carrierDescription: String = ""
    @b_2("trackingNumber") var trackingNumber: String = ""
    @b_2("trackingUrl") var trackingUrl: String = ""
}
