package com.renlelio.android.account.personal_details.data.network.dto

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Each opt-in defaults to null, so an absent key stays distinct from an explicit false.
 */
data class CustomerPreferencesDto(
    @field:JsonField("renleLioMarketingOptIn") val renleLioMarketingOptIn: Boolean? = null,
    @field:JsonField("waitroseMarketingOptIn") val waitroseMarketingOptIn: Boolean? = null,
    @field:JsonField("financeMarketingOptIn") val financeMarketingOptIn: Boolean? = null
)
