package com.renlelio.android.account_mvvm.presentation

/**
 * Runs [callback]; [action] only tells the call sites apart.
 */
class WishlistActionCallback(
    val action: Int,
    val callback: () -> Unit
) : () -> Any? {
    /**
     * Every action value runs the callback and returns Unit.
     */
    override fun invoke(): Any? = when (action) {
        else -> {
            callback.invoke()
            Unit
        }
    }
}
