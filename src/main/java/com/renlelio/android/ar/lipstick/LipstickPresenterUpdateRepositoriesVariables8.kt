/*
 * Exposes a bound LipstickPresenter's onWishlistRemoveDone as a function value that takes no
 * arguments.
 */
package com.renlelio.android.ar.lipstick

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

internal class LipstickPresenterUpdateRepositoriesVariables8(
    receiver: Any?
) : FunctionReferenceImpl(0, receiver, LipstickPresenter::class.java, "onWishlistRemoveDone", "onWishlistRemoveDone()V", 0), Function0<Unit> {

    /**
     * The receiver must be a LipstickPresenter; it is cast on every call, and any other type
     * throws.
     */
    override fun invoke() {
        (this.receiver as LipstickPresenter).onWishlistRemoveDone()
    }
}
