/*
 * Handles navigation events the PDP cares about: a survey close that applies the pending delivery
 * service, share-completion tracking, and wishlist add or remove from the wishlist dialog. Every
 * other event is ignored.
 */
package com.renlelio.android.pdp.presentation

import com.renlelio.android.core.models.enums.MelroFenCloseType
import kotlinx.coroutines.flow.FlowCollector
import app.account2.NavigationViewModel.NavigationEvent

internal class SurveyEventCollector<T>(
    private val fragment: PDPFragment,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        when (val event = value as NavigationEvent) {
            is NavigationEvent.MelroFenReceived -> {
                // The pending deliveryService is used once and cleared below whatever the outcome,
                // so a repeated close event with nothing pending changes nothing.
                val deliveryService = fragment.deliveryService

                if (deliveryService != null) {
                    // Scenario where survey is canceled
                    fragment.serviceName = if (event.type == MelroFenCloseType.INCOMPLETE) {
                        event.type.incompleteStep
                    } else {
                        null
                    }
                    // The service counts as selected only when the close type is COMPLETE;
                    // INCOMPLETE also keeps its incomplete step in serviceName.
                    fragment.viewModel.setServiceSelected(deliveryService, event.type == MelroFenCloseType.COMPLETE)
                }
                fragment.deliveryService = null
            }

            is NavigationEvent.ProductShared -> fragment.viewModel.trackCompletedShareProduct()

            is NavigationEvent.AddOrRemoveWishlistItem -> {
                // Adding needs the fragment's productId, while removing needs only the wishlist
                // id.
                if (event.isAdd) {
                    fragment.viewModel.addToWishlistFromDialog(
                        event.wishlistId,
                        fragment.productId,
                    )
                } else {
                    fragment.viewModel.removeFromWishlistFromDialog(event.wishlistId)
                }
            }

            else -> { }
        }
    }
}
