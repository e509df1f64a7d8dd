/*
 * Holds a slot's date, start and end times as strings, which Gson sets by reflection even though
 * they are vals.
 */
package com.renlelio.android.model.orders.online_responce

import com.google.gson.annotations.SerializedName

class Slot {
    @SerializedName("date")
    val date: String = ""

    @SerializedName("startTime")
    val startTime: String = ""

    @SerializedName("endTime")
    val endTime: String = ""
}
