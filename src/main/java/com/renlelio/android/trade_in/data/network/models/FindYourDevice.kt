/*
 * Gson model with one isEmpty flag, true unless a value is given.
 */
package com.renlelio.android.trade_in.data.network.models

import com.google.gson.annotations.SerializedName

data class FindYourDevice(
    @SerializedName("isEmpty")
    val isEmpty: Boolean = true,
)
