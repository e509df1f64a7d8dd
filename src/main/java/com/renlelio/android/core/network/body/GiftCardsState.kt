package com.renlelio.android.core.network.body

import serialization.JsonField

/**
 * Holds a single flag, sent under the JSON key "giftCardEnabled".
 */
data class GiftCardsState(
    @JsonField("giftCardEnabled")
    val giftCardEnabled: Boolean,
)
