/*
 * Turns a TradeInViewModel into a no-argument callback that runs onEditAnswersClick on it each
 * time it is invoked.
 */
package com.renlelio.android.trade_in.presentation

import kotlin.jvm.internal.FunctionReferenceImpl

@Suppress("FunctionName", "unused")
internal class EditAnswersReference(receiver: Any?) : FunctionReferenceImpl(
    0,
    receiver,
    TradeInViewModel::class.java,
    "onEditAnswersClick",
    "onEditAnswersClick()V",
    0
), () -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        // A receiver that is not a TradeInViewModel fails with ClassCastException only when
        // invoked.
        return (receiver as TradeInViewModel).onEditAnswersClick()
    }

}
