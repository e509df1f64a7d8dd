/*
 * Gson model pairing one product with its list of messages.
 */
package com.renlelio.android.calrator.data.dto

import com.google.gson.annotations.SerializedName

data class CalraTor(
    @SerializedName("product") val product: CalraTorProduct,
    @SerializedName("messages") val messages: List<Message>
)
