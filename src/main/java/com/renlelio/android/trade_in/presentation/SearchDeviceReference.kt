/*
 * Adapts onSearchClick of a TradeInViewModel to a (Pair<String, String>) -> Unit and forwards the
 * pair as a single argument.
 */
package com.renlelio.android.trade_in.presentation

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The descriptor names kotlin.Pair without type arguments because JVM signatures erase generics.
 */
@Suppress("FunctionName")
internal class SearchDeviceReference(receiver: Any?) : FunctionReferenceImpl(
    1,
    receiver,
    TradeInViewModel::class.java,
    "onSearchClick",
    "onSearchClick(Lkotlin/Pair;)V",
    0
), (Pair<String, String>) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Pair<String, String>) {
        return (receiver as TradeInViewModel).onSearchClick(p1)
    }

}
