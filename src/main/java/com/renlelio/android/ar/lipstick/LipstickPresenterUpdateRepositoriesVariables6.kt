/*
 * Exposes a bound LipstickView's createAWishList as a one-argument function, so other code can
 * hand a WLActionItem to the view later.
 */
package com.renlelio.android.ar.lipstick

import arview.LipstickView
import com.renlelio.android.wishlist_basket_common.domain.model.WLActionItem
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

internal class LipstickPresenterUpdateRepositoriesVariables6(
    receiver: Any?
) : FunctionReferenceImpl(1, receiver, LipstickView::class.java, "createAWishList", "createAWishList(Lcom/renlelio/android/wishlist_basket_common/domain/model/WLActionItem;)V", 0), Function1<WLActionItem, Unit> {

    /**
     * wlActionItem is declared non-null, and the receiver is cast to LipstickView on each call,
     * throwing for any other type.
     */
    override fun invoke(wlActionItem: WLActionItem) {
        (this.receiver as LipstickView).createAWishList(wlActionItem)
    }
}
