/*
 * Gson model of the customer on an order, with nullable id and email.
 */
package com.renlelio.android.order.model.online_response

import com.google.gson.annotations.SerializedName

class OrderingCustomer {
    @SerializedName("id") var id: String? = ""
    @SerializedName("email") var email: String? = ""
}
