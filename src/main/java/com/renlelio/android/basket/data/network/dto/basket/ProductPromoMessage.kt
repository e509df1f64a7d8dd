/*
 * Gson model of a promotion message carrying only its title.
 */
package com.renlelio.android.basket.data.network.dto.basket

import com.google.gson.annotations.SerializedName

data class ProductPromoMessage(
        @SerializedName(value = "title")
        val title: String
)
