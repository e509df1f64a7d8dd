package com.renlelio.android.order.model.online_response

import com.google.gson.annotations.SerializedName as b_2

/**
 * Properties are read-only in Kotlin code; each defaults to an empty string.
 */
class Slot {
    @b_2("date")
    val date = ""
    @b_2("startTime")
    val startTime = ""
    @b_2("endTime")
    val endTime = ""
}
