/*
 * Gson model holding a non-null domestic Money that defaults to an empty Money.
 */
package com.renlelio.android.order.model.online_response

import com.google.gson.annotations.SerializedName

class UnitPrice {
    @SerializedName("domestic")
    var domestic: Money = Money()
}
