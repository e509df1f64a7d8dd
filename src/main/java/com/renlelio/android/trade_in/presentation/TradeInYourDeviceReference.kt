/*
 * Binds onTradeInYourDeviceClick of a TradeInViewModel into a () -> Unit, so the trade-in entry
 * action can be passed as a callback.
 */
package com.renlelio.android.trade_in.presentation

import kotlin.jvm.internal.FunctionReferenceImpl

@Suppress("FunctionName", "unused")
internal class TradeInYourDeviceReference(receiver: Any?) : FunctionReferenceImpl(
    0,
    receiver,
    TradeInViewModel::class.java,
    "onTradeInYourDeviceClick",
    "onTradeInYourDeviceClick()V",
    0
), () -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        // The cast runs on every call, so a receiver of the wrong type fails here with
        // ClassCastException.
        return (receiver as TradeInViewModel).onTradeInYourDeviceClick()
    }

}
