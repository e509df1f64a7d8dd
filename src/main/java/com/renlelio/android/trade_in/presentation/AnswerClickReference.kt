/*
 * Binds a TradeInViewModel to onAnswerClick as a (Boolean) -> Unit and forwards the flag it
 * receives unchanged.
 */
package com.renlelio.android.trade_in.presentation

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Arity 1 and the descriptor (Z)V describe one Boolean parameter and a void return, matching
 * invoke below.
 */
@Suppress("FunctionName")
internal class AnswerClickReference(receiver: Any?) : FunctionReferenceImpl(
    1,
    receiver,
    TradeInViewModel::class.java,
    "onAnswerClick",
    "onAnswerClick(Z)V",
    0
), (Boolean) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Boolean) {
        return (receiver as TradeInViewModel).onAnswerClick(p1)
    }

}
