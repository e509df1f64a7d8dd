/*
 * Holds one product and its messages, read by Gson from the "product" and "messages" keys.
 */
package com.renlelio.android.search.data.remote.dto

import com.google.gson.annotations.SerializedName

data class CalraTorDTO(
    @SerializedName("product")
    val product: CalraTorProductDTO,
    @SerializedName("messages")
    val messages: List<MessageDTO>
)
