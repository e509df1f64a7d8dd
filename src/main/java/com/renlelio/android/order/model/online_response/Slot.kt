/*
 * Gson model of a time slot, given as date, start time and end time strings.
 */
package com.renlelio.android.order.model.online_response

import com.google.gson.annotations.SerializedName

class Slot {
    @SerializedName("date")
    val date = ""
    @SerializedName("startTime")
    val startTime = ""
    @SerializedName("endTime")
    val endTime = ""
}
