/*
 * Carrier and tracking details; all fields are mutable and every one but displayPriority is
 * nullable.
 */
package com.renlelio.android.order.network.response

data class CarrierDTO(
     var carrierType: String?,
     var carrierDescription:String?,
     var trackingURL:String?,
     var trackingNumber: String?,
     var displayPriority: Int,
)
