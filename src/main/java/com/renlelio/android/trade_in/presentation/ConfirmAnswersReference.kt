/*
 * Wraps a TradeInViewModel as a () -> Unit that triggers onConfirmAnswersClick, so UI code can
 * hold the confirm action as a callback value.
 */
package com.renlelio.android.trade_in.presentation

import kotlin.jvm.internal.FunctionReferenceImpl

@Suppress("FunctionName", "unused")
internal class ConfirmAnswersReference(receiver: Any?) : FunctionReferenceImpl(
    0,
    receiver,
    TradeInViewModel::class.java,
    "onConfirmAnswersClick",
    "onConfirmAnswersClick()V",
    0
), () -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        // Each call forwards to the same receiver captured when this reference was built.
        return (receiver as TradeInViewModel).onConfirmAnswersClick()
    }

}
