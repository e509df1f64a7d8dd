package com.renlelio.android.account.model

/**
 * Only renleLioMarketingOptIn is mutable; changing it also changes this object's equals and
 * hashCode results.
 */
data class CustomerPreferencesModel(
    val financeMarketingOptIn: Boolean,
    val waitroseMarketingOptIn: Boolean,
    var renleLioMarketingOptIn: Boolean
)
