package com.renlelio.android.order.network.response

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field has a default, so ReturnActionDTO() is non-returnable with empty strings.
 */
data class ReturnActionDTO(
    @b_2("isReturnable")
    val isReturnable: Boolean = false,
    @b_2("shouldShowPopup")
    val shouldShowPopup: Boolean = false,

    @b_2("availableUntil")
    val availableUntil: String = "",

    @b_2("urlReturnItems")
    val urlReturnItems: String = "",
)
