/*
 * Request body holding three marketing opt-in flags, which Gson writes under the keys named in
 * @SerializedName.
 */
package com.renlelio.android.core.network.body

import com.google.gson.annotations.SerializedName

data class MarketingPreferences(
    @SerializedName("renleLioMarketingOptIn")
    val renleLioMarketingOptIn: Boolean,
    @SerializedName("waitroseMarketingOptIn")
    val waitroseMarketingOptIn: Boolean,
    @SerializedName("financeMarketingOptIn")
    val financeMarketingOptIn: Boolean,
)
