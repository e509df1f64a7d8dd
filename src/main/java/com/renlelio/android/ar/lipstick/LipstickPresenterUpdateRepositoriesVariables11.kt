/*
 * Exposes a bound LipstickView's handleError as a storable two-argument function value.
 */
package com.renlelio.android.ar.lipstick

import arview.LipstickView
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The superclass gets arity 2, the owner class, the method name and its JVM signature, which
 * describe this reference; the receiver must be a LipstickView.
 */
internal class LipstickPresenterUpdateRepositoriesVariables11(
    receiver: Any?
) : FunctionReferenceImpl(2, receiver, LipstickView::class.java, "handleError", "handleError(Ljava/lang/Throwable;Ljava/lang/Runnable;)V", 0), Function2<Throwable?, Runnable?, Unit> {

    /**
     * Arguments reach the view as (throwable, runnable), the same as invoke's order.
     */
    override fun invoke(throwable: Throwable?, runnable: Runnable?) {
        (this.receiver as LipstickView).handleError(throwable, runnable)
    }
}
