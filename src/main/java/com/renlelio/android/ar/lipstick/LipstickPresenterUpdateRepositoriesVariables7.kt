/*
 * Exposes a bound LipstickPresenter's updateOnWishlist as a function that takes one Boolean.
 */
package com.renlelio.android.ar.lipstick

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

internal class LipstickPresenterUpdateRepositoriesVariables7(
    receiver: Any?
) : FunctionReferenceImpl(1, receiver, LipstickPresenter::class.java, "updateOnWishlist", "updateOnWishlist(Z)V", 0), Function1<Boolean, Unit> {

    /**
     * Unlike the view-bound references, this receiver must be a LipstickPresenter, or the cast
     * throws.
     */
    override fun invoke(flag: Boolean) {
        (this.receiver as LipstickPresenter).updateOnWishlist(flag)
    }
}
