/*
 * Wraps a single non-null basket ID under the JSON key basketID.
 */
package com.renlelio.android.core.network.body

import com.google.gson.annotations.SerializedName

data class BasketBody(
    @field:SerializedName("basketID") val basketID: String
)
