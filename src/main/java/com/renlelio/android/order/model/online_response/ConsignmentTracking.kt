package com.renlelio.android.order.model.online_response

import c8.b_2

/**
 * All three fields are non-null and default to empty strings.
 */
class ConsignmentTracking {
    @b_2("carrierDescription") var carrierDescription: String = ""
    @b_2("trackingNumber") var trackingNumber: String = ""
    @b_2("trackingUrl") var trackingUrl: String = ""
}
