/*
 * Gson-mapped delivery messages sent with a basket response: below-threshold, free
 * click-and-collect, free delivery and more-delivery-options texts. Each is a nullable string, so
 * any of them may be absent.
 */
package com.renlelio.android.basket.data.network.dto.basket

import com.google.gson.annotations.SerializedName

data class DeliveryQualifications(
    @SerializedName("belowThresholdMessage")
    val belowThresholdMessage: String?,
    @SerializedName("freeClickAndCollectMessage")
    val freeClickAndCollectMessage: String?,
    @SerializedName("freeDeliveryMessage")
    val freeDeliveryMessage: String?,
    @SerializedName("moreDeliveryOptionsMessage")
    val moreDeliveryOptionsMessage: String?,
)
