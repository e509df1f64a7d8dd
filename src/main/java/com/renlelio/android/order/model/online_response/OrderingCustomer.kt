package com.renlelio.android.order.model.online_response

import com.google.gson.annotations.SerializedName as b_2

class OrderingCustomer {
    /**
     * Defaults to an empty string but is declared nullable, so callers must check for null.
     */
    @b_2("id") var id: String? = ""
    @b_2("email") var email: String? = ""
}
