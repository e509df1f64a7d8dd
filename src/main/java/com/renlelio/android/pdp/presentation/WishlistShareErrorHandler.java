/*
 * Handles a failure from a wishlist or share flow. Whatever the Throwable, if the view model's
 * share action is anything other than NONE, it calls addToWishlist again with the tracked product
 * id and the stored share message.
 */
package com.renlelio.android.pdp.presentation;

import com.renlelio.android.pdp.presentation.model.action.ActionWishlistShare;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/* Failure callback: retries the wishlist action while a share action is pending. */
public final class WishlistShareErrorHandler implements Function1<Throwable, Unit> {
    public final PDPViewModel viewModel;
    public final String shareMessage;

    public WishlistShareErrorHandler(PDPViewModel viewModel, String shareMessage) {
        this.viewModel = viewModel;
        this.shareMessage = shareMessage;
    }

    @Override
    public final Unit invoke(Throwable cause) {
        PDPViewModel viewModel = this.viewModel;
        // When the share action is NONE, the failure is dropped and nothing is called. The cause
        // is never inspected either way.
        if (viewModel.getShareAction() != ActionWishlistShare.NONE) {
            viewModel.addToWishlist(viewModel.getTrackingProductId(), this.shareMessage);
        }
        return Unit.INSTANCE;
    }
}
