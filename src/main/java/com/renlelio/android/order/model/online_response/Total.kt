/*
 * Gson model of one entry in an order's totals: an amount type string and its Amount.
 */
package com.renlelio.android.order.model.online_response

import com.google.gson.annotations.SerializedName

class Total {
    @SerializedName("amountType") var amountType = ""
    @SerializedName("amount") var amount: Amount = Amount()
}
