/*
 * Wraps a price's domestic figure as a Money value for Gson.
 */
package com.renlelio.android.model.orders.online_responce

import com.google.gson.annotations.SerializedName

class Price {
    @SerializedName("domestic")
    var domestic: Money? = Money()
}
