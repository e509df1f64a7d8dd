package com.renlelio.android.account.date_of_birth.data.network.dto

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Each flag stays null when absent, which is distinct from an explicit false.
 */
data class CustomerPreferences(

    @JsonField("renleLioMarketingOptIn")
    val renleLioMarketingOptIn: Boolean? = null,

    @JsonField("waitroseMarketingOptIn")
    val waitroseMarketingOptIn: Boolean? = null,

    @JsonField("financeMarketingOptIn")
    val financeMarketingOptIn: Boolean? = null
)
