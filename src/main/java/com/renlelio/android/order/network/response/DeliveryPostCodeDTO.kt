/*
 * Gson maps the string in a JSON object's "value" field into this postcode holder.
 */
package com.renlelio.android.order.network.response

import com.google.gson.annotations.SerializedName

data class DeliveryPostCodeDTO(
    @SerializedName("value") val value: String
)
