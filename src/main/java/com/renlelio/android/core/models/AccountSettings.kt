/*
 * Immutable set of six preference flags for communications and notifications, with data-class
 * equality and copy.
 */
package com.renlelio.android.core.models

data class AccountSettings(
    val ourCommunicationsEnabled: Boolean,
    val rewardsEnabled: Boolean,
    val isAbandonedBasketNotificationEnabled: Boolean,
    val pushSystemEnabled: Boolean,
    val memberUpdatesEnabled: Boolean,
    val marketingUpdatesEnabled: Boolean
)
