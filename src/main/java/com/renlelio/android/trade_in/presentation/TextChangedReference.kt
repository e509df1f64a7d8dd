/*
 * Forwards each text value to textChanged on a bound TradeInViewModel through a (String) -> Unit.
 */
package com.renlelio.android.trade_in.presentation

import kotlin.jvm.internal.FunctionReferenceImpl

@Suppress("FunctionName")
internal class TextChangedReference(receiver: Any?) : FunctionReferenceImpl(
    1,
    receiver,
    TradeInViewModel::class.java,
    "textChanged",
    "textChanged(Ljava/lang/String;)V",
    0
), (String) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: String) {
        // The string is passed on as given, with no trimming or null handling here.
        return (receiver as TradeInViewModel).textChanged(p1)
    }

}
