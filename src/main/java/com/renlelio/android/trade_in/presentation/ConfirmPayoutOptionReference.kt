/*
 * Exposes onConfirmPayoutOptionClick of a TradeInViewModel as a (TradeInOption) -> Unit that
 * passes the chosen option straight through.
 */
package com.renlelio.android.trade_in.presentation

import com.renlelio.android.trade_in.data.network.models.TradeInOption
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The descriptor spells out TradeInOption by its full JVM class path, so it has to change if that
 * class moves package.
 */
@Suppress("FunctionName")
internal class ConfirmPayoutOptionReference(receiver: Any?) : FunctionReferenceImpl(
    1,
    receiver,
    TradeInViewModel::class.java,
    "onConfirmPayoutOptionClick",
    "onConfirmPayoutOptionClick(Lcom/renlelio/android/trade_in/data/network/models/TradeInOption;)V",
    0
), (TradeInOption) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: TradeInOption) {
        return (receiver as TradeInViewModel).onConfirmPayoutOptionClick(p1)
    }

}
