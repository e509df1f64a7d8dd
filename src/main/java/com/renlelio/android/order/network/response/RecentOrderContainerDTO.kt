package com.renlelio.android.order.network.response

import com.google.gson.annotations.SerializedName as b_2

/**
 * recentOrder is nullable, so a container may carry no order.
 */
data class RecentOrderContainerDTO(
    @b_2("recentOrder")
    val recentOrder: RecentOrderDTO?,
)
