/*
 * Gson model of a basket error response; status, id, message and code are all nullable strings.
 */
package com.renlelio.android.basket.data.network.dto.basket

import com.google.gson.annotations.SerializedName

data class BasketError(@SerializedName("status") val status: String?,
                       @SerializedName("id") val id: String?,
                       @SerializedName("message") val message: String?,
                       @SerializedName("code") val code: String?)
