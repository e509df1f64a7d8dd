/*
 * A three-argument callback that stores only its first Boolean into the shared trade-in-expired
 * state and ignores the other two.
 */
package com.renlelio.android.basket.presentation.state

import androidx.compose.runtime.MutableState

internal class TradeInExpiredUpdater(
    private val tradeInExpired: MutableState<Boolean>
) : (Boolean, Boolean, String) -> Unit {
    override fun invoke(p1: Boolean, p2: Boolean, p3: String) {
        tradeInExpired.value = p1
    }
}
