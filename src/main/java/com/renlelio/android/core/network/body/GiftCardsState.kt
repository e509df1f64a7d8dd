/*
 * Gson-mapped holder for a single giftCardEnabled flag.
 */
package com.renlelio.android.core.network.body

import com.google.gson.annotations.SerializedName

data class GiftCardsState(
    @SerializedName("giftCardEnabled")
    val giftCardEnabled: Boolean,
)
