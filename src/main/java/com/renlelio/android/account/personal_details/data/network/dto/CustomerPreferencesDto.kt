/*
 * Carries three nullable marketing opt-in flags deserialized by Gson.
 */
package com.renlelio.android.account.personal_details.data.network.dto

import com.google.gson.annotations.SerializedName

/**
 * The flags default to null rather than false, so a missing key stays distinct from an explicit
 * opt-out.
 */
data class CustomerPreferencesDto(
    @field:SerializedName("renleLioMarketingOptIn") val renleLioMarketingOptIn: Boolean? = null,
    @field:SerializedName("waitroseMarketingOptIn") val waitroseMarketingOptIn: Boolean? = null,
    @field:SerializedName("financeMarketingOptIn") val financeMarketingOptIn: Boolean? = null
)
