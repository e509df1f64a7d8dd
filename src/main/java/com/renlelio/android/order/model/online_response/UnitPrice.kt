package com.renlelio.android.order.model.online_response

import com.google.gson.annotations.SerializedName as b_2

class UnitPrice {
    /**
     * Non-null, unlike Price.domestic; defaults to an empty Money.
     */
    @b_2("domestic")
    var domestic: Money = Money()
}
