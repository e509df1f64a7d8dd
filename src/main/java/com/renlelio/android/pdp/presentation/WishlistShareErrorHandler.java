package com.renlelio.android.pdp.presentation;

import com.renlelio.android.pdp.presentation.model.action.ActionWishlistShare;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/* Failure callback: retries the wishlist action while a share action is pending. */
public final class WishlistShareErrorHandler implements Function1 {
    public final PDPViewModel viewModel;
    public final String shareMessage;

    public WishlistShareErrorHandler(PDPViewModel viewModel, String shareMessage) {
        this.viewModel = viewModel;
        this.shareMessage = shareMessage;
    }

    @Override
    public final Object invoke(Object cause) {
        Throwable throwable = (Throwable) cause;
        PDPViewModel viewModel = this.viewModel;
        if (viewModel.shareAction != ActionWishlistShare.NONE) {
            viewModel.addToWishlist(viewModel.trackingProductId, this.shareMessage);
        }
        return Unit.INSTANCE;
    }
}
