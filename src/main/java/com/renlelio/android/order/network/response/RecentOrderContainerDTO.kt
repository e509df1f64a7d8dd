/*
 * Holds the optional recent order that Gson reads from the "recentOrder" JSON key.
 */
package com.renlelio.android.order.network.response

import com.google.gson.annotations.SerializedName

data class RecentOrderContainerDTO(
    @SerializedName("recentOrder")
    val recentOrder: RecentOrderDTO?,
)
