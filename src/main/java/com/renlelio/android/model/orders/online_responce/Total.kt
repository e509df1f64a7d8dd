/*
 * Pairs an amount-type label with its Amount, one entry of an order's totals list.
 */
package com.renlelio.android.model.orders.online_responce

import com.google.gson.annotations.SerializedName

class Total {

    @SerializedName("amountType")
    var amountType: String? = ""

    @SerializedName("amount")
    var amount: Amount? = Amount()
}
