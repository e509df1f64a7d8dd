package com.renlelio.android.account_mvvm.presentation.rewards

import kotlin.jvm.functions.Function0

// Shared click action: type 0 reports the call-support button, any other type closes the dialog.
class PlaceholderClickAction(
    val type: Int,
    val function: (Any) -> Unit
) : Function0<Unit> {
    /**
     * The receiver gets an enum for type 0 and a Boolean otherwise, so it must handle both.
     */
    override fun invoke() {
        when (type) {
            0 -> function(PlaceholderButtonItems.CALL_SUPPORT)
            else -> function(false)
        }
    }
}
