/*
 * Gson model for an enquiry reply: an enquiry ID and trade-in options, both nullable.
 */
package com.renlelio.android.trade_in.data.network.models

import com.google.gson.annotations.SerializedName

data class DeviceEnquiryResponse(@SerializedName("enquiryID") val enquiryID: String?,
    @SerializedName("options") val options: List<TradeInOption>?,)
