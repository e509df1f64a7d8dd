/*
 * Button kinds a placeholder can show, also sent to click callbacks.
 */
package com.renlelio.android.account_mvvm.presentation.rewards

enum class PlaceholderButtonItems {
    TRY_AGAIN,
    TURN_ON_NOTIFICATIONS,
    CALL_SUPPORT,
}
