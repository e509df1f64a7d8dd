/*
 * Describes one payment made on an order as Gson reads it; each field is nullable and starts at
 * false, empty text or an empty Amount.
 */
package com.renlelio.android.model.orders.online_responce

import com.google.gson.annotations.SerializedName

class Payment {
    @SerializedName("applePay")
    var isApplePay: Boolean? = false

    @SerializedName("type")
    var type: String? = ""

    @SerializedName("amount")
    var amount: Amount? = Amount()

    @SerializedName("status")
    var status: String? = ""

    @SerializedName("date")
    var date: String? = ""

    @SerializedName("cardNumber")
    var cardNumber: String? = ""
}
