package com.renlelio.android.pdp.presentation

import kotlin.jvm.internal.FunctionReferenceImpl

internal class EmitQuantitySelectedReference(receiver: PDPViewModel) : FunctionReferenceImpl(1, receiver, PDPViewModel::class.java, "emitQuantitySelected", "emitQuantitySelected(I)V", 0), Function1<Int, Unit> {

    /**
     * Only stores the quantity on the view model; no state is emitted here.
     */
    override fun invoke(p1: Int) {
        (receiver as PDPViewModel).quantity = p1
    }
}
