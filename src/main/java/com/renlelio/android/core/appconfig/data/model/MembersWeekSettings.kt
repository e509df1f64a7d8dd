package com.renlelio.android.core.appconfig.data.model

import com.google.gson.annotations.SerializedName

import java.util.Date

/**
 * Settings for Members week manifesting as time periods to reward membership benefits.
 */
data class MembersWeekSettings(
    /**
     * Date representing start of Members Week event.
     */
    @SerializedName("startDate")
    val startDate: Date? = null,
    /**
     * Date representing end of Members Week event.
     */
    @SerializedName("endDate")
    val endDate: Date? = null,
    /**
     * Date representing the start of Members Week awards/rewards.
     */
    @SerializedName("wonTicketUseStart")
    val wonTicketUseStart: Date? = null,
    /**
     * Date representing the end of Members Week awards/rewards.
     */
    @SerializedName("wonTicketUseEnd")
    val wonTicketUseEnd: Date? = null
)
