/*
 * Exposes a bound LipstickView's showWishListError as a function of a Boolean and a nullable
 * String.
 */
package com.renlelio.android.ar.lipstick

import arview.LipstickView
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The signature's Z marks a primitive boolean, so the flag can't be null while the string can; the
 * receiver must be a LipstickView.
 */
internal class LipstickPresenterUpdateRepositoriesVariables5(
    receiver: Any?
) : FunctionReferenceImpl(2, receiver, LipstickView::class.java, "showWishListError", "showWishListError(ZLjava/lang/String;)V", 0), Function2<Boolean, String?, Unit> {

    /**
     * Arguments reach the view as (flag, string), in invoke's order.
     */
    override fun invoke(flag: Boolean, string: String?) {
        (this.receiver as LipstickView).showWishListError(flag, string)
    }
}
