/*
 * Reservation flag and optional reason for one stock record; enabled is nullable but starts as
 * false.
 */
package com.renlelio.android.core_mvvm.network.model.store_stock

import com.google.gson.annotations.SerializedName

data class Reservation(
    @SerializedName("enabled")
    val enabled: Boolean? = false,
    @SerializedName("reason")
    val reason: String? = null
)
