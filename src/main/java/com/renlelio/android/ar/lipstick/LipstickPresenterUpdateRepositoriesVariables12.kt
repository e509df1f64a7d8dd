/*
 * Exposes a bound LipstickView's showProgress as a function value that takes no arguments.
 */
package com.renlelio.android.ar.lipstick

import arview.LipstickView
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

internal class LipstickPresenterUpdateRepositoriesVariables12(
    receiver: Any?
) : FunctionReferenceImpl(0, receiver, LipstickView::class.java, "showProgress", "showProgress()V", 0), Function0<Unit> {

    /**
     * Casts the receiver on every call, so a receiver that isn't a LipstickView throws here.
     */
    override fun invoke() {
        (this.receiver as LipstickView).showProgress()
    }
}
