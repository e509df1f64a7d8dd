package com.renlelio.android.trade_in.data.network.models

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Both fields are nullable, so callers must handle a missing enquiry ID or options.
 */
data class DeviceEnquiryResponse(@JsonField("enquiryID") val enquiryID: String?,
    @JsonField("options") val options: List<TradeInOption>?,)
