/*
 * Holds three nullable marketing opt-in flags for a customer; null stands for no value given.
 */
package com.renlelio.android.account.date_of_birth.data.network.dto

import com.google.gson.annotations.SerializedName

data class CustomerPreferences(

    @SerializedName("renleLioMarketingOptIn")
    val renleLioMarketingOptIn: Boolean? = null,

    @SerializedName("waitroseMarketingOptIn")
    val waitroseMarketingOptIn: Boolean? = null,

    @SerializedName("financeMarketingOptIn")
    val financeMarketingOptIn: Boolean? = null
)
