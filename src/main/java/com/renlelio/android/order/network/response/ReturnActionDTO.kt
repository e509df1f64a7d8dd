/*
 * Gson-mapped return options for an order: whether it can be returned, whether to show a popup, a
 * deadline string and the return-items URL.
 */
package com.renlelio.android.order.network.response

import com.google.gson.annotations.SerializedName

data class ReturnActionDTO(
    @SerializedName("isReturnable")
    val isReturnable: Boolean = false,
    @SerializedName("shouldShowPopup")
    val shouldShowPopup: Boolean = false,

    @SerializedName("availableUntil")
    val availableUntil: String = "",

    @SerializedName("urlReturnItems")
    val urlReturnItems: String = "",
)
