package com.renlelio.android.core.network.body

import com.google.gson.annotations.SerializedName as b_2

/**
 * The three opt-in flags have no defaults, so each must be set explicitly.
 */
data class MarketingPreferences(
    @b_2("renleLioMarketingOptIn")
    val renleLioMarketingOptIn: Boolean,
    @b_2("waitroseMarketingOptIn")
    val waitroseMarketingOptIn: Boolean,
    @b_2("financeMarketingOptIn")
    val financeMarketingOptIn: Boolean,
)
