/*
 * Packages onEditSearchClick of a TradeInViewModel as a () -> Unit, so the edit-search action can
 * be handed around as a value.
 */
package com.renlelio.android.trade_in.presentation

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Arity 0 matches the empty parameter list in the descriptor.
 */
@Suppress("FunctionName")
internal class EditSearchReference(receiver: Any?) : FunctionReferenceImpl(
    0,
    receiver,
    TradeInViewModel::class.java,
    "onEditSearchClick",
    "onEditSearchClick()V",
    0
), () -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        return (receiver as TradeInViewModel).onEditSearchClick()
    }

}
