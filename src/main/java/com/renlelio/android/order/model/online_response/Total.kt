package com.renlelio.android.order.model.online_response

import c8.b_2

class Total {
    /**
     * Free-form string with no fixed set of values; defaults to empty.
     */
    @b_2("amountType") var amountType = ""
    @b_2("amount") var amount: Amount = Amount()
}
