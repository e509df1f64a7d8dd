/*
 * Gson model holding a nullable domestic Money that starts as an empty Money.
 */
package com.renlelio.android.order.model.online_response

import com.google.gson.annotations.SerializedName

class Price {

    @SerializedName("domestic") var domestic: Money? = Money()
}
