/*
 * Gson model holding a single integer count read from key count.
 */
package com.renlelio.android.basket.data.network.dto.basket

import com.google.gson.annotations.SerializedName

data class SaveForLaterLiteResponse(
        @SerializedName(value = "count")
        val count: Int
)
