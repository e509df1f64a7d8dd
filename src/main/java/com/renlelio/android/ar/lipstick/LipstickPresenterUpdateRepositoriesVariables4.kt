/*
 * Exposes a bound LipstickView's hideProgress as a function value that takes no arguments.
 */
package com.renlelio.android.ar.lipstick

import arview.LipstickView
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

internal class LipstickPresenterUpdateRepositoriesVariables4(
    receiver: Any?
) : FunctionReferenceImpl(0, receiver, LipstickView::class.java, "hideProgress", "hideProgress()V", 0), Function0<Unit> {

    /**
     * The receiver is cast on each call, so anything but a LipstickView throws ClassCastException
     * here.
     */
    override fun invoke() {
        (this.receiver as LipstickView).hideProgress()
    }
}
