package com.renlelio.android.order.model.online_response

import com.google.gson.annotations.SerializedName as b_2

class Total {
    /**
     * Free-form string with no fixed set of values; defaults to empty.
     */
    @b_2("amountType") var amountType = ""
    @b_2("amount") var amount: Amount = Amount()
}
