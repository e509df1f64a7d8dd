package com.renlelio.android.core.network.body

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Holds a single flag, sent under the JSON key "giftCardEnabled".
 */
data class GiftCardsState(
    @JsonField("giftCardEnabled")
    val giftCardEnabled: Boolean,
)
