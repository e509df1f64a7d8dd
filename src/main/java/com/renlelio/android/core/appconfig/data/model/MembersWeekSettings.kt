package com.renlelio.android.core.appconfig.data.model

import com.google.gson.annotations.SerializedName as b_2

import java.util.Date

/**
 * Settings for Members week manifesting as time periods to reward membership benefits.
 */
data class MembersWeekSettings(
    /**
     * Date representing start of Members Week event.
     */
    @b_2("startDate")
    val startDate: Date? = null,
    /**
     * Date representing end of Members Week event.
     */
    @b_2("endDate")
    val endDate: Date? = null,
    /**
     * Date representing the start of Members Week awards/rewards.
     */
    @b_2("wonTicketUseStart")
    val wonTicketUseStart: Date? = null,
    /**
     * Date representing the end of Members Week awards/rewards.
     */
    @b_2("wonTicketUseEnd")
    val wonTicketUseEnd: Date? = null
)
